package com.midetro.android.roadtrans.driver.holder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @title 车辆信息布局项Holder
 */

public class VehicleViewHolder extends RecyclerView.ViewHolder
{
    /** 构造器 **/
    protected VehicleViewHolder(View itemView) { super(itemView); }
}
