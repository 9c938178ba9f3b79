package com.midetro.android.roadtrans.driver.adapter.port;

import app.net.http.DataCallback;
import app.truck.order.model.BillInfo;

class OrderNoQueryCallback implements DataCallback<BillInfo> {

    private final OrderNoWatcher owner;

    OrderNoQueryCallback(OrderNoWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, String message, BillInfo billInfo) {
        // Only a successful result writes the entrust number; on failure the field keeps its text.
        // Setting the text also fires EntrustNoWatcher.
        if (success && billInfo != null) {
            owner.holder.entrustNoEditText.setText(billInfo.getWtNo());
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setWtNo(billInfo.getWtNo());
        }
    }
}
