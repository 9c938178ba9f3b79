/*
 * BaseQuickAdapter version of the vehicle row; the base class holds the list passed to the
 * constructor. convert fills in the plate, the TRUCK_TYPE dictionary label of the type code, the
 * contact, the phone and the fleet name, using the row layout's ids.
 */
package com.midetro.android.roadtrans.driver.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.data.model.VehicleInfo;
import app.popup.DictionaryLoader;

import java.util.List;

/**
 * 车辆管理列表适配器
 */
public class VehicleRecyclerAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {

    public VehicleRecyclerAdapter(int layoutResId, @Nullable List<VehicleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VehicleInfo item) {
        helper.setText(R.id.list_item_vehicle_vehicle_textView, item.getPlateNumber());
        // The raw type code is replaced by its dictionary label before it is shown.
        helper.setText(R.id.list_item_vehicle_type_textView, DictionaryLoader.findCode("TRUCK_TYPE", item.getVehicleType()));
        helper.setText(R.id.list_item_vehicle_veh_linker_textView, item.getVehicleLinker());
        helper.setText(R.id.list_item_vehicle_veh_phone_textView, item.getVehiclePhone());
        helper.setText(R.id.list_item_vehicle_belong_textView, item.getFleetName());
    }
}
