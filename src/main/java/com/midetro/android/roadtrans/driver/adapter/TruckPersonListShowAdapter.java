/*
 * Binds each TruckPerson to one list row, putting the name in one text view and the telephone
 * number, passed through PhoneFormatter, in another; the caller supplies the layout id and the
 * data list.
 */
package com.midetro.android.roadtrans.driver.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.bidding.vehicle.TruckPerson;
import shared.lib.core.app.driver.util.PhoneFormatter;

import java.util.List;

public class TruckPersonListShowAdapter extends BaseQuickAdapter<TruckPerson, BaseViewHolder> {
    public TruckPersonListShowAdapter(int layoutId, @Nullable List<TruckPerson> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TruckPerson item) {
        helper.setText(R.id.list_item_port_order_truck_person_name_textView, item.getName());
        // Only the formatted result of getTel is shown; the raw number is not set on any view.
        helper.setText(R.id.list_item_port_order_truck_person_tel_textView, PhoneFormatter.format(item.getTel()));
    }
}
