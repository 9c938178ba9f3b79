/*
 * Binds TruckRecordItem rows for an in-yard vehicle list: truck number, entry time, driver phone,
 * work place and task state. Each value is copied straight from the item, and the task state is
 * shown as stored, with no dictionary lookup. The phone text and the look-GPS button are both
 * registered for item-child clicks, so the listener must tell them apart by view id.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.consign.ticket.TruckRecordItem;

import java.util.List;

public class ActivityGlgZaiChangVehicleListAdapter extends BaseQuickAdapter<TruckRecordItem, BaseViewHolder> {

    public ActivityGlgZaiChangVehicleListAdapter(int layoutResId, @Nullable List<TruckRecordItem> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, TruckRecordItem item) {

        helper.setText(R.id.list_item_glg_zaichang_vehicle_truckno_textView, item.getTruckNo());
        //进场时间
        helper.setText(R.id.list_item_glg_zaichang_vehicle_jinchangtime_textView, item.getJinchangTime());
        //司机联系电话
        helper.setText(R.id.list_item_glg_zaichang_vehicle_driverlinkno_textView, item.getDriverLinkNo());
        helper.addOnClickListener(R.id.list_item_glg_zaichang_vehicle_driverlinkno_textView);
        //作业单位
        helper.setText(R.id.list_item_glg_zaichang_vehicle_zyplacename_textView,item.getZyPlaceName());
        //车辆状态
        helper.setText(R.id.list_item_glg_zaichang_vehicle_taskstate_textView,item.getTaskState());
        //查看按钮
        helper.addOnClickListener(R.id.list_item_glg_zaichang_vehicle_lookgps_btn);

    }
}
