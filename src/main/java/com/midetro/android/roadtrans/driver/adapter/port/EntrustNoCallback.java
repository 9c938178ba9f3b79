/*
 * Applies the fee answer for the entrust number EntrustNoWatcher sent, but only while the holder
 * still shows the same item. An accepted answer always stores the server message as the note. The
 * fee line is then shown with the amount, or hidden and cleared when the call failed or returned
 * no amount.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.view.View;

import app.net.http.DataCallback;

class EntrustNoCallback implements DataCallback<String> {

    private final EntrustNoWatcher owner;

    private final Object item;

    EntrustNoCallback(EntrustNoWatcher owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, String amount) {
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        // The note is kept even on success; isEditable shows it only when the amount is empty.
        owner.adapter.items.get(owner.holder.getAdapterPosition()).setNote(message);
        if (success && amount != null) {
            owner.holder.feeLayout.setVisibility(View.VISIBLE);
            owner.holder.feeText.setText(amount);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setAmount(amount);
        } else {
            owner.holder.feeLayout.setVisibility(View.GONE);
            owner.holder.feeText.setText(null);
            owner.adapter.items.get(owner.holder.getAdapterPosition()).setAmount(null);
        }
    }
}
