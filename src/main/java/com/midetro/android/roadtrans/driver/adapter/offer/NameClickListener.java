/*
 * Opens the adapter's shared popup below a row's start-city text so a province, city and district
 * can be picked. The choice goes to a NameSelectListener bound to this listener.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.View;

import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteOTNodeViewHolder;

import app.api.request.CitySelectView;

public class NameClickListener implements View.OnClickListener {

    public final OfferRouteNodeEditOTRecyclerAdapter adapter;
    public final OfferRouteOTNodeViewHolder holder;
    public CitySelectView picker;

    public NameClickListener(OfferRouteNodeEditOTRecyclerAdapter adapter, OfferRouteOTNodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.picker = null;
    }

    @Override
    public void onClick(View v) {
        // The picker and its listener are built on the first click and reused afterwards, so each
        // row holder keeps one picker.
        if (picker == null) {
            picker = new CitySelectView(v.getContext(), CitySelectView.Level.PROVINCE_CITY_DISTRICT);
            picker.setListener(new NameSelectListener(this));
        }
        adapter.cityPicker.showBelow(v, picker.getView());
    }

}
