/*
 * Caches the views of one ship source row, namely the background, title, weight, start city, end
 * city and time texts, so the list can rebind a recycled row without searching its layout again.
 * The six fields start as null and are set once here.
 */
package com.midetro.android.roadtrans.driver.holder.inland;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 船源, RecyclerView ViewHolder
 */
public class ShipListViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public LinearLayout backgroundLayout = null;
    public TextView titleText = null;
    public TextView weightText = null;
    public TextView startCityText = null;
    public TextView endCityText = null;
    public TextView timeText = null;

    // 构造器
    public ShipListViewHolder(View view) {
        super(view);
        // A view whose id is absent from the row stays null after this lookup.
        this.backgroundLayout = view.findViewById(R.id.list_item_ship_background_layout);
        this.titleText = view.findViewById(R.id.list_item_ship_title_textView);
        this.weightText = view.findViewById(R.id.list_item_ship_weight_textView);
        this.startCityText = view.findViewById(R.id.list_item_ship_start_city_textView);
        this.endCityText = view.findViewById(R.id.list_item_ship_end_city_textView);
        this.timeText = view.findViewById(R.id.list_item_ship_time_textView);

    }

}
