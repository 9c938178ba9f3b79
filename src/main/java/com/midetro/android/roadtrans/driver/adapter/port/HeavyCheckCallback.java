/*
 * Applies the fee answer for the request HeavyCheckListener sends after the food-box checkbox
 * changes, but only while the holder still shows the same item. Accepted answers always store the
 * message as the note and then show the amount, or hide and clear it when none came back.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.view.View;

import app.net.http.DataCallback;

class HeavyCheckCallback implements DataCallback<String> {

    private final HeavyCheckListener owner;

    private final Object item;

    HeavyCheckCallback(HeavyCheckListener owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, String amount) {
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        // This note is what isEditable shows beside the entrust number when the amount is empty.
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
