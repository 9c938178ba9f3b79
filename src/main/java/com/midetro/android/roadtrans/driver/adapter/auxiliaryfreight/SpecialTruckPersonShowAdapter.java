/*
 * Binds each TruckPerson to a row, showing the name and the PhoneFormatter-formatted telephone
 * number in two text views that use the same view ids as TruckPersonListShowAdapter.
 */
package com.midetro.android.roadtrans.driver.adapter.auxiliaryfreight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.bidding.vehicle.TruckPerson;
import shared.lib.core.app.driver.util.PhoneFormatter;

public class SpecialTruckPersonShowAdapter extends BaseQuickAdapter<TruckPerson, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, TruckPerson item) {
        helper.setText(R.id.list_item_port_order_truck_person_name_textView, item.getName());
        helper.setText(R.id.list_item_port_order_truck_person_tel_textView, PhoneFormatter.format(item.getTel()));
    }

    /**
     * Being protected, this constructor can be called only from a subclass or the same package,
     * and it hands the base adapter a null data list.
     */
    protected SpecialTruckPersonShowAdapter() {
        super(null);
    }
}
