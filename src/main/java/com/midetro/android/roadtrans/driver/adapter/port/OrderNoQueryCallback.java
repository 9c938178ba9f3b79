package com.midetro.android.roadtrans.driver.adapter.port;

import app.net.http.DataCallback;
import app.truck.order.model.BillInfo;

class OrderNoQueryCallback implements DataCallback<BillInfo> {

    private final OrderNoWatcher owner;

    private final Object item;

    OrderNoQueryCallback(OrderNoWatcher owner) {
        this.owner = owner;
        int position = owner.holder.getAdapterPosition();
        this.item = position < 0 ? null : owner.adapter.items.get(position);
    }

    @Override
    public void onResult(boolean success, String message, BillInfo billInfo) {
        int position = owner.holder.getAdapterPosition();
        if (item == null || position < 0 || owner.adapter.items.get(position) != item) {
            return;
        }
        // Only a successful result writes the entrust number; on failure the field keeps its text.
        // Setting the text also fires EntrustNoWatcher.
        if (success && billInfo != null) {
            owner.holder.entrustNoEditText.setText(billInfo.getWtNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(billInfo.getWtNo());
        }
    }
}
