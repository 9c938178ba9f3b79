/*
 * Caches the views of one 24-hour work order row. These are a background layout plus text views
 * for the ship, bill number, berth, truck, two records, allocated weight, confirmation, and the
 * confirming user's name. The constructor finds each view once in itemView, and an adapter then
 * sets their contents through the public fields.
 */
package com.midetro.android.roadtrans.driver.holder.ystask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @describe 24小时工单viewHolder
 */
public class XinHaiWan24HourViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field starts as null and stays null if the matching id is missing from itemView.
     */
    public LinearLayout backgroundLayout = null;
    public TextView shipText = null;
    public TextView billNumberText = null;
    public TextView berthText = null;
    public TextView truckText = null;
    public TextView record1Text = null;
    public TextView record2Text = null;
    public TextView allocWeightText = null;
    public TextView confirmText = null;
    public TextView confirmUserNameText=null;

    public XinHaiWan24HourViewHolder(@NonNull View itemView){
        super(itemView);

        backgroundLayout = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_background_layout);
        shipText = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_ship_textView);
        billNumberText = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_billNumber_textView);
        berthText = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_berth_textView);
        truckText = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_truck_textView);
        record1Text = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_record1_textView);
        record2Text = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_record2_textView);
        allocWeightText = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_allocWeight_textView);
        confirmText = itemView.findViewById(R.id.list_item_xinhaiwan_24hour_confirm_textView);
        // This id follows a different pattern from its siblings, list_item_xinhaiwan_hour instead
        // of list_item_xinhaiwan_24hour, so the layout must define it under that exact name.
        confirmUserNameText= itemView.findViewById(R.id.list_item_xinhaiwan_hour_confirm_User_Name_textView);
    }
}
