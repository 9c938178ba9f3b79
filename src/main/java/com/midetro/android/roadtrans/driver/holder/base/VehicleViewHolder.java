package com.midetro.android.roadtrans.driver.holder.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @title 车辆信息布局项Holder
 */

public class VehicleViewHolder extends RecyclerView.ViewHolder
{
    /** 构造器 **/
    protected VehicleViewHolder() { super(null); }
}
