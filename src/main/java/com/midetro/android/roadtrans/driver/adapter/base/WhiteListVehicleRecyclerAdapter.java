/*
 * BaseQuickAdapter row for a white-listed vehicle certificate: the plate and the expiry date.
 * convert also registers the delete and update areas, so the host's child-click listener receives
 * both.
 */
package com.midetro.android.roadtrans.driver.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import fleet.model.VehicleCertificate;

import java.util.List;

/**
 * 白名单车辆列表适配器
 */
public class WhiteListVehicleRecyclerAdapter extends BaseQuickAdapter<VehicleCertificate, BaseViewHolder> {

    public WhiteListVehicleRecyclerAdapter(int layoutResId, @Nullable List<VehicleCertificate> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VehicleCertificate item) {
        helper.setText(R.id.list_item_white_list_vehicle_truckno_textView, item.getTruckNo());
        // A null or empty expiry date shows 长期; any other value is shown exactly as stored.
        helper.setText(R.id.list_item_white_list_vehicle_expiry_date_textView,
                item.getExpiryDate() == null || item.getExpiryDate().isEmpty() ? "长期" : item.getExpiryDate());
        helper.addOnClickListener(R.id.list_item_white_list_vehicle_delete_linearLayout);
        helper.addOnClickListener(R.id.list_item_white_list_vehicle_update_linearLayout);
    }
}
