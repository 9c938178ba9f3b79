/*
 * Caches the views of one vehicle row, including a check box for choosing that vehicle, so
 * recycled rows can be rebound cheaply. The four public fields are filled once in the constructor
 * and then read and written by outside code.
 */
package com.midetro.android.roadtrans.driver.holder.demand;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 显示车辆信息的 RecyclerView ViewHolder
 */
public class DemandYsinfoViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public TextView vehicleText;
    public TextView isinText;
    public TextView remarksText;
    public CheckBox selectedCheckBox;

    // 构造器
    public DemandYsinfoViewHolder(@NonNull View itemView) {
        super(itemView);

        this.vehicleText = itemView.findViewById(R.id.list_item_demand_ysinfo_vehicle_textView);
        this.isinText = itemView.findViewById(R.id.list_item_demand_ysinfo_isin_textView);
        this.remarksText = itemView.findViewById(R.id.list_item_demand_ysinfo_remarks_textView);
        // A recycled row keeps whatever checked state it last had, so the code that binds a row
        // has to set the box every time.
        this.selectedCheckBox = itemView.findViewById(R.id.list_item_demand_ysinfo_selected_checkbox);

        LinearLayout linearLayout = itemView.findViewById(R.id.list_item_demand_ysinfo_layout);

    }

}
