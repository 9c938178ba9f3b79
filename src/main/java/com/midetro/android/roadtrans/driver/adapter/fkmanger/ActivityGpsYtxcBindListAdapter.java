/*
 * Binds DeviceBinding rows with truck number and bind time, and shows an unbind button only for
 * bindings whose status allows it. Unlike several adapters in this package, the constructor turns
 * on no load animation.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.device.DeviceBinding;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityGpsYtxcBindListAdapter extends BaseQuickAdapter<DeviceBinding, BaseViewHolder>{

    public ActivityGpsYtxcBindListAdapter(int layoutResId, @Nullable List<DeviceBinding> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBinding item) {

        helper.setText(R.id.list_item_gps_bind_truckno_textView,item.getTruckNo());
        helper.setText(R.id.list_item_gps_bind_bindtime_textView,item.getBindTime());
        // Only status "01" reaches the unbind button calls. Because StringUtils.equals accepts
        // null, any other status, null included, hides the button here.
        if(StringUtils.equals("01",item.getStatus())){
            // setGone with true makes the button visible. The click is registered only in this
            // branch, when the button is shown.
            helper.setGone(R.id.list_item_gps_bind_unbind_btn,true);
            helper.addOnClickListener(R.id.list_item_gps_bind_unbind_btn);
        } else {
            helper.setGone(R.id.list_item_gps_bind_unbind_btn,false);
        }

    }
}
