/*
 * Binds each TaskInfo to one row of the supplied layout in a BaseQuickAdapter list. convert fills
 * in the truck, driver and declare-time text and turns the confirm state into a label. It then
 * registers both buttons, so the host screen receives their taps through the adapter's child-click
 * listener.
 */
package com.midetro.android.roadtrans.driver.adapter.auxiliaryfreight;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

import task.model.TaskInfo;

/**
 * One row per port-entry declaration: truck, driver, declare time and confirm state, with the
 * 作废 and 立即缴费 buttons reported as child clicks.
 */
public class ActivityAuxiliaryFreightListAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    public ActivityAuxiliaryFreightListAdapter(int layoutResId, @Nullable List<TaskInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskInfo item) {
        helper.setText(R.id.list_item_auxiliary_freight_truckno_textView, item.getTruckNo());
        helper.setText(R.id.list_item_auxiliary_freight_driver_textView, item.getDriverName());
        helper.setText(R.id.list_item_auxiliary_freight_declaretime_textView, item.getDeclareTime());
        // Only the exact string "1" shows 已确认; any other value, null included, shows 待确认.
        helper.setText(R.id.list_item_auxiliary_freight_state_textView, "1".equals(item.getConfirmState()) ? "已确认" : "待确认");
        // Neither button handles the tap itself; the host tells them apart by view id.
        helper.addOnClickListener(R.id.list_item_auxiliary_freight_invalid_btn);
        helper.addOnClickListener(R.id.list_item_auxiliary_freight_pay_btn);
    }
}
