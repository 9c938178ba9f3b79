/*
 * Quick-adapter for the GPS device list. Each row shows the device's create time, write number and
 * number exactly as given. The delete button is registered as a child click target, so the host's
 * child click listener receives the tap with the row position.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.roadtrans.core.driver.main.model.gps.GpsDeviceInfo;

import java.util.List;

/**
 * 该适配器适配了有gps设备就需要生成的列表界面
 */
public class ActivityGpsDeviceListAdapter extends BaseQuickAdapter<GpsDeviceInfo, BaseViewHolder> {
    public ActivityGpsDeviceListAdapter(int layoutResId, @Nullable List<GpsDeviceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GpsDeviceInfo item) {
        helper.setText(R.id.list_item_gps_device_create_time_textView, item.getCreateTime());
        helper.setText(R.id.list_item_gps_device_write_number_textView, item.getWriteNumber());
        helper.setText(R.id.list_item_gps_device_number_textView,item.getNumber());
        // Registering the button only reports the tap. The adapter removes nothing from its data.
        helper.addOnClickListener(R.id.list_item_gps_device_delete_btn);
    }
}
