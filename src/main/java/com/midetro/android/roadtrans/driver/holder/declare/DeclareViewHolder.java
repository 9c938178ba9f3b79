/*
 * Caches fourteen views of a list item: twelve text views, one plain View and one LinearLayout,
 * each found once in the constructor and reused whenever RecyclerView rebinds the holder.
 */
package com.midetro.android.roadtrans.driver.holder.declare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * No layout is tied to this holder; the view passed in must hold all the ids below, or the
 * matching fields stay null.
 */
public class DeclareViewHolder extends RecyclerView.ViewHolder
{
    public TextView stateText = null;

    public TextView licensePlateText = null;

    public TextView timeText = null;

    public TextView wtnoText = null;

    public TextView chkcodeText = null;

    public TextView zyddText = null;

    public TextView linknoText = null;

    public TextView yzzlText = null;

    public View centerView = null;

    public TextView qyddText = null;

    public TextView ddddText = null;

    public LinearLayout hmLayout = null;

    public TextView hmText = null;

    public TextView tipsText = null;

    public DeclareViewHolder(View itemView)
    {
        super(itemView);

        // An id absent from itemView makes findViewById return null, leaving that field null until
        // a bind touches it.
        stateText = (TextView) itemView.findViewById(R.id.list_item_declare_state_textView);
        licensePlateText = (TextView) itemView.findViewById(R.id.list_item_declare_license_plate_number_textView);
        timeText = (TextView) itemView.findViewById(R.id.list_item_declare_time_textView);
        wtnoText = (TextView)itemView.findViewById(R.id.list_item_declare_wtno_textView);
        chkcodeText = (TextView)itemView.findViewById(R.id.list_item_declare_chkcode_textView);
        zyddText = (TextView) itemView.findViewById(R.id.list_item_declare_zydd_textView);
        linknoText = (TextView) itemView.findViewById(R.id.list_item_declare_linkno_textView);
        yzzlText = (TextView) itemView.findViewById(R.id.list_item_declare_yzzl_textView);
        // Typed as plain View, so no cast is needed and any view type with that id is accepted.
        centerView = itemView.findViewById(R.id.list_item_declare_center);
        qyddText = (TextView) itemView.findViewById(R.id.list_item_declare_qydd_textView);
        ddddText = (TextView) itemView.findViewById(R.id.list_item_declare_dddd_textView);
        hmLayout = (LinearLayout) itemView.findViewById(R.id.list_item_declare_hm_linearlayout);
        hmText = (TextView) itemView.findViewById(R.id.list_item_declare_hm_textView);
        // Uses the generic findViewById, so the TextView type is inferred from the field and a
        // mismatched view still throws ClassCastException, as the explicit casts above do.
        tipsText = itemView.findViewById(R.id.list_item_declare_tips_textview);
    }
}
