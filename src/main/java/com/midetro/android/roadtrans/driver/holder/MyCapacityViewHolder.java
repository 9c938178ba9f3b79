/*
 * Caches the state, message time, start, end and info text views of one capacity list row, plus
 * the route container. All are looked up once in the constructor, so recycled rows are refilled
 * without new lookups.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class MyCapacityViewHolder extends RecyclerView.ViewHolder {

    public TextView stateView = null, msgTimeView = null, infoView = null,
            startView = null, endView = null;
    public LinearLayout endLayout = null; // 装载始发地和目的地的容器

    public MyCapacityViewHolder(View itemView) {
        super(itemView);
        stateView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_state_textView);
        msgTimeView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_msgtime_textView);
        startView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_start_textView);
        endView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_end_textView);
        infoView = (TextView) itemView.findViewById(R.id.list_item_my_capacity_info_textView);
        // findViewById searches the whole row, so startView and endView are found directly, not
        // through endLayout. The cast fails if this id is not on a LinearLayout.
        endLayout = (LinearLayout) itemView.findViewById(R.id.list_item_my_capacity_end_layout);
    }
}
