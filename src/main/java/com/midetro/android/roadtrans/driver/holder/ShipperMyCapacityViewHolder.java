/*
 * Caches the carrier-company, time, route and info text views and the route container of one
 * capacity row shown to a shipper. They are found once in the constructor, so recycled rows are
 * refilled without new lookups.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class ShipperMyCapacityViewHolder extends RecyclerView.ViewHolder {

    public TextView cyrCompView = null, msgTimeView = null, infoView = null,
        startView = null, endView = null;
    public LinearLayout endLayout = null; // 装载始发地和目的地的容器

    public ShipperMyCapacityViewHolder(View itemView) {
        super(itemView);
        // Apart from this view, the ids match those used by MyCapacityViewHolder, so either holder
        // can read any layout that declares them.
        cyrCompView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_cyrcomp_textView);
        msgTimeView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_msgtime_textView);
        startView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_start_textView);
        endView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_end_textView);
        infoView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_info_textView);
        endLayout = (LinearLayout) itemView.findViewById(R.id.list_item_my_capacity_end_layout);
    }
}
