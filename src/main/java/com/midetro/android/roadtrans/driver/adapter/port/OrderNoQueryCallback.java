/*
 * Takes the bill returned for a typed bill number and, if the holder still shows the same item,
 * puts its entrust number into the entrust field and the item. A failed or empty answer changes
 * nothing.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import app.net.http.DataCallback;
import app.truck.order.model.BillInfo;

class OrderNoQueryCallback implements DataCallback<BillInfo> {

    private final OrderNoWatcher owner;

    private final Object item;

    OrderNoQueryCallback(OrderNoWatcher owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, BillInfo billInfo) {
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        if (success && billInfo != null) {
            // This setText fires EntrustNoWatcher, which then fetches fee and detail for the
            // returned number.
            owner.holder.entrustNoEditText.setText(billInfo.getWtNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(billInfo.getWtNo());
        }
    }
}
