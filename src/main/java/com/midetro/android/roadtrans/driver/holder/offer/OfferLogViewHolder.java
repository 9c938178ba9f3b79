/*
 * Caches the widgets of one log list row: a status text and a time text, a layout grouping the
 * place and writer texts, and two ctnno texts, each paired with its own status text. All lookups
 * happen once in the constructor, so rebinding a recycled row only sets values on these public
 * fields.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 派车记录列表项Holder。
 */
public class OfferLogViewHolder extends RecyclerView.ViewHolder {

    /**
     * View组件
     */
    public TextView statusText;

    public TextView timeText;

    public LinearLayout writePlaceLayout;

    public TextView writePlaceText;

    public TextView writerText;

    public TextView outCtnno1Text;

    public TextView outCtnno1StatusText;

    public TextView outCtnno2Text;

    public TextView outCtnno2StatusText;

    public OfferLogViewHolder(View view) {

        // The row view must be handed to the superclass before any lookup, since every
        // findViewById below searches inside it.
        super(view);

        statusText = view.findViewById(R.id.list_item_offer_log_status_textView);

        timeText = view.findViewById(R.id.list_item_offer_log_time_textView);

        // The enclosing layout is kept alongside its two texts so binding code can act on the
        // whole group as one view.
        writePlaceLayout = view.findViewById(R.id.list_item_offer_log_write_place_linearLayout);
        writePlaceText = view.findViewById(R.id.list_item_offer_log_write_place_textView);
        writerText = view.findViewById(R.id.list_item_offer_log_writer_textView);

        // Two parallel pairs whose ids differ only by the 1 or 2 index; each ctnno text has its
        // own status view.
        outCtnno1Text = view.findViewById(R.id.list_item_offer_log_out_ctnno1_textView);
        outCtnno1StatusText = view.findViewById(R.id.list_item_offer_log_out_ctnno1_status_textView);
        outCtnno2Text = view.findViewById(R.id.list_item_offer_log_out_ctnno2_textView);
        outCtnno2StatusText = view.findViewById(R.id.list_item_offer_log_out_ctnno2_status_textView);
    }
}
