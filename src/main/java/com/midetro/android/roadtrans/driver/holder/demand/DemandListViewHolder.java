/*
 * Holds the views of one row in the transport demand list so the list can fill and reuse a row
 * without searching its layout again. The constructor looks up every child once, and the results
 * stay in public fields that other code sets directly.
 */
package com.midetro.android.roadtrans.driver.holder.demand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 我的运输需求列表 RecyclerView ViewHolder
 */
public class DemandListViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public LinearLayout itemLayout;
    public TextView statusText;
    public TextView cargoNameText;
    public TextView timeText;
    public TextView quotesNumberText;
    public TextView startText; // 起始地
    public TextView endText; // 目的地
    public TextView demandInfoText;

    // 构造器
    public DemandListViewHolder(@NonNull View itemView) {
        super(itemView);

        // Each lookup returns null if the row layout lacks that id, so a renamed id shows up later
        // as a NullPointerException where the field is used, not here.
        this.itemLayout = itemView.findViewById(R.id.list_item_demand_linearlayout);
        this.statusText = itemView.findViewById(R.id.list_item_demand_status_textView);
        this.cargoNameText = itemView.findViewById(R.id.list_item_demand_cargo_name_textView);
        this.timeText = itemView.findViewById(R.id.list_item_demand_time_textView);
        this.quotesNumberText = itemView.findViewById(R.id.list_item_demand_quotes_number_textView);
        this.startText = itemView.findViewById(R.id.list_item_demand_start_textView);
        this.endText = itemView.findViewById(R.id.list_item_demand_end_textView);
        this.demandInfoText = itemView.findViewById(R.id.list_item_demand_demand_info_textView);
    }

}
