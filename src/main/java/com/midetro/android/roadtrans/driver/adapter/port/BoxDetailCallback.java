/*
 * Applies the container lookup that BoxCountSelectedListener starts after a box-count change, and
 * only if the holder still shows the same item. It fills or clears the cabin line, the entrust
 * field and the item's wtNo, ship, vessel, voyage, bill and memo fields, the same way the
 * container-field callbacks do. It toasts the message on failure.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.view.View;
import android.widget.Toast;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.truck.order.model.BillInfo;

class BoxDetailCallback implements DataCallback<BillInfo> {

    private final BoxCountSelectedListener owner;

    /**
     * Captured at construction; null when the holder had no position, which makes every result be
     * dropped.
     */
    private final Object item;

    BoxDetailCallback(BoxCountSelectedListener owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, BillInfo billInfo) {
        // The shared dialog closes before the staleness test, so it never stays open for a dropped
        // answer.
        YGPortOrderEditRecyclerAdapter.getProgressDialog(owner.adapter).dismiss();
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        if (success && billInfo != null) {
            owner.holder.cabinLayout.setVisibility(View.VISIBLE);
            owner.holder.cabinText.setText(billInfo.getVessel() + "/" + billInfo.getVoyage() + "/" + billInfo.getBillNo() + "/" + billInfo.getDispatchPlace() + "/" + billInfo.getCompany());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(billInfo.getWtNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setShipNo(billInfo.getShipNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVessel(billInfo.getVessel());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVoyage(billInfo.getVoyage());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setBillNo(billInfo.getBillNo());
            // With memo equal to wtNo, a later container edit or count change may look up and
            // replace this entrust number.
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setMemo(billInfo.getWtNo());
            // This setText fires EntrustNoWatcher, which re-stores wtNo and, above 6 characters,
            // requests fee and detail for the new number.
            owner.holder.entrustNoEditText.setText(billInfo.getWtNo());
        } else {
            CommonUtil.showToast(owner.adapter.activity, message, Toast.LENGTH_LONG);
            owner.holder.cabinLayout.setVisibility(View.GONE);
            owner.holder.cabinText.setText(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setShipNo(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVessel(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVoyage(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setBillNo((String) null);
            // The empty entrust text sends EntrustNoWatcher into its clearing branch before wtNo
            // and memo are nulled here.
            owner.holder.entrustNoEditText.setText(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setMemo(null);
        }
    }
}
