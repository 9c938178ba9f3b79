/*
 * Caches the views of one work order row. These are a background layout and text views for the
 * ship, bill number, cargo, planned weight, net weight and its sum, and truck count and its sum.
 * Each view is found once in the constructor, so binding a recycled row only sets text.
 */
package com.midetro.android.roadtrans.driver.holder.ystask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 当班工单ViewHolder
 */

public class XinHaiWanDangBanViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout backgroundLayout = null;
    public TextView shipText = null;
    public TextView billNumberText = null;
    public TextView cargoText = null;
    public TextView planWeightText = null;
    /**
     * sumNetWeightText and netWeightText are separate views, as are sumTruckCountText and
     * truckCountText, so a total and a single value can be shown side by side.
     */
    public TextView sumNetWeightText = null;
    public TextView netWeightText = null;
    public TextView truckCountText = null;
    public TextView sumTruckCountText = null;

    /**
     * Any id missing from itemView leaves its field at the null it started with.
     */
    public XinHaiWanDangBanViewHolder(@NonNull View itemView){
        super(itemView);

        backgroundLayout = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_background_layout);
        shipText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_ship_textView);
        billNumberText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_billNumber_textView);
        cargoText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_cargo_textView);
        planWeightText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_plan_Weight_textView);
        sumNetWeightText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_sumNetWeight_textView);
        netWeightText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_netWeight_textView);
        truckCountText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_truckCount_textView);
        sumTruckCountText = itemView.findViewById(R.id.list_item_xinhaiwan_dangban_sumTruckCount_textView);
    }
}
