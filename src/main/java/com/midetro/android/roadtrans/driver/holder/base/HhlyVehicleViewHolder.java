/*
 * Holds references to the five text views of a vehicle list item, found once when the adapter
 * creates the holder and reused each time RecyclerView rebinds it to another row.
 */
package com.midetro.android.roadtrans.driver.holder.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @title 货运信息车辆布局项Holder
 * @describe 用于保存货运信息车辆布局项中的UI控件
 */

public class HhlyVehicleViewHolder extends RecyclerView.ViewHolder
{
    /** 车牌号文本控件 **/
    public TextView vehicleText = null;

    /** 车辆类型文本控件 **/
    public TextView typeText = null;

    /** 车载联系人文本控件 **/
    public TextView linkerText = null;

    /** 车载电话文本控件 **/
    public TextView phoneText = null;

    /** 车辆所属文本控件 **/
    public TextView belongText = null;

    /** 构造器 **/
    public HhlyVehicleViewHolder(View itemView)
    {
        super(itemView);

        // Lookups happen only here, so a layout change that renames or removes one of these ids
        // shows up as a null field at bind time rather than here.
        vehicleText = (TextView)itemView.findViewById(R.id.list_item_vehicle_vehicle_textView);
        typeText = (TextView)itemView.findViewById(R.id.list_item_vehicle_type_textView);
        linkerText = (TextView)itemView.findViewById(R.id.list_item_vehicle_veh_linker_textView);
        phoneText = (TextView)itemView.findViewById(R.id.list_item_vehicle_veh_phone_textView);
        belongText = (TextView)itemView.findViewById(R.id.list_item_vehicle_belong_textView);
    }
}
