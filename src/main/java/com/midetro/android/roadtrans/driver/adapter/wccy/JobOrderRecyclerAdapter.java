/*
 * Renders vehicle job orders in a BaseQuickAdapter list. convert turns the state code into a label
 * through the JOBORDER_STATUS dictionary and fills the text fields. It also shows or hides the
 * bulk-cargo layout and the delete button, and registers that button so its taps reach the
 * adapter's child-click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.transport.joborder.VehicleJobOrder;

import java.util.List;

public class JobOrderRecyclerAdapter extends BaseQuickAdapter<VehicleJobOrder, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data initial data
     */
    public JobOrderRecyclerAdapter(int layoutResId, @Nullable List<VehicleJobOrder> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }


    @Override
    public void convert(BaseViewHolder helper, VehicleJobOrder data) {

        helper.setText(R.id.list_item_wccy_job_order_info_state_textView,
                DictionaryLoader.findCode("JOBORDER_STATUS", data.getState()));
        helper.setText(R.id.list_item_wccy_job_order_info_license_plate_number_textView,
                data.getTruckNo());
        helper.setText(R.id.list_item_wccy_job_order_info_time_textView,
                data.getSingleGenerationTime());
        helper.setText(R.id.list_item_wccy_job_order_info_driver_info_textView,
                data.getDriverInfo());
        // Comma-separated link info is split onto separate lines; e.g. X,Y shows as two lines.
        helper.setText(R.id.list_item_wccy_job_order_info_shipping_note_info_textView,
                data.getLinkInfo().replace(",", "\n"));
        // bulk cargo layout is shown unless the cargo type is container ("C")
        helper.setGone(R.id.list_item_wccy_job_order_info_bulk_cargo_linearLayout,
                !"C".equals(data.getHpType()));
        // e.g. a plan weight of 30 reads 30 吨.
        helper.setText(R.id.list_item_wccy_job_order_info_plan_weight_textView,
                data.getPlanWeight() + " 吨");
        helper.setText(R.id.list_item_wccy_job_order_info_vehicle_type_textView,
                data.getVehicleType());
        // The delete button is shown only for state 0; every other state, including null, hides
        // it.
        helper.setGone(R.id.list_item_wccy_job_order_info_delete_button,
                "0".equals(data.getState()));

        // Registering the id sends taps on the delete button to the adapter's item-child click
        // listener instead of a row click.
        helper.addOnClickListener(R.id.list_item_wccy_job_order_info_delete_button);
    }
}
