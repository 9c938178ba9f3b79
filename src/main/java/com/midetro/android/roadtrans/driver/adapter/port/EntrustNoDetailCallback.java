/*
 * Applies the bill detail that EntrustNoWatcher requests with ContainerBillTask, but only while
 * the holder still shows the same item. Unlike the container-lookup callbacks, it leaves the
 * entrust number, memo and progress dialog untouched and shows no message on failure. It only
 * fills or clears the cabin line and the ship, vessel, voyage and bill fields.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.view.View;

import app.net.http.DataCallback;
import app.truck.order.model.BillInfo;

class EntrustNoDetailCallback implements DataCallback<BillInfo> {

    private final EntrustNoWatcher owner;

    /**
     * Bound item at request time, or null; compared by identity so a recycled holder is not
     * written to.
     */
    private final Object item;

    EntrustNoDetailCallback(EntrustNoWatcher owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, BillInfo billInfo) {
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        if (success && billInfo != null) {
            owner.holder.cabinLayout.setVisibility(View.VISIBLE);
            // The cabin text joins five bill fields with "/"; a null field appears as "null".
            owner.holder.cabinText.setText(billInfo.getVessel() + "/" + billInfo.getVoyage() + "/" + billInfo.getBillNo() + "/" + billInfo.getDispatchPlace() + "/" + billInfo.getCompany());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setShipNo(billInfo.getShipNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVessel(billInfo.getVessel());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVoyage(billInfo.getVoyage());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setBillNo(billInfo.getBillNo());
        } else {
            owner.holder.cabinLayout.setVisibility(View.GONE);
            owner.holder.cabinText.setText(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setShipNo(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVessel(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVoyage(null);
            // With billNo cleared, isEditable stops this row at its entrust-number-and-box check.
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setBillNo((String) null);
        }
    }
}
