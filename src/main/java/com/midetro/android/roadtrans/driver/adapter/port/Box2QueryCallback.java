/*
 * Applies the container lookup started by Box2InputWatcher, but only while the holder still shows
 * the item it showed when the query was sent. A successful result fills the cabin line, the
 * entrust field and the item's bill fields, and stores the returned entrust number as memo. A
 * failed or empty result toasts the server message and clears all of these.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.view.View;
import android.widget.Toast;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.truck.order.model.BillInfo;

class Box2QueryCallback implements DataCallback<BillInfo> {

    private final Box2InputWatcher owner;

    /**
     * This is the item bound when the query was created, or null when the holder had no position.
     * A later identity mismatch means the holder was recycled, and the result is ignored.
     */
    private final Object item;

    Box2QueryCallback(Box2InputWatcher owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, BillInfo billInfo) {
        // The dialog closes on every answer, including ones dropped by the check below.
        YGPortOrderEditRecyclerAdapter.getProgressDialog(owner.adapter).dismiss();
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        if (success && billInfo != null) {
            owner.holder.cabinLayout.setVisibility(View.VISIBLE);
            owner.holder.cabinText.setText(billInfo.getVessel() + "/" + billInfo.getVoyage() + "/" + billInfo.getBillNo() + "/" + billInfo.getDispatchPlace() + "/" + billInfo.getCompany());
            // Here the entrust field is set before the item's fields. The resulting
            // EntrustNoWatcher pass stores wtNo and may start fee and detail requests, and the
            // next line stores the same number again.
            owner.holder.entrustNoEditText.setText(billInfo.getWtNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(billInfo.getWtNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setShipNo(billInfo.getShipNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVessel(billInfo.getVessel());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVoyage(billInfo.getVoyage());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setBillNo(billInfo.getBillNo());
            // Memo now equals wtNo, so the container watchers may run another lookup and overwrite
            // this number.
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setMemo(billInfo.getWtNo());
        } else {
            CommonUtil.showToast(owner.adapter.activity, message, Toast.LENGTH_LONG);
            owner.holder.cabinLayout.setVisibility(View.GONE);
            owner.holder.cabinText.setText(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setShipNo(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVessel(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setVoyage(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setBillNo((String) null);
            // The empty text makes EntrustNoWatcher clear fee and cabin data; wtNo and memo are
            // nulled right after.
            owner.holder.entrustNoEditText.setText(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setMemo(null);
        }
    }
}
