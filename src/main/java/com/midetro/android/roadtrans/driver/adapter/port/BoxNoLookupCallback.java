package com.midetro.android.roadtrans.driver.adapter.port;

import android.view.View;

import app.net.http.DataCallback;

/**
 * Fee result after a box-count change, handled the same way as an entrust number change.
 */
class BoxNoLookupCallback implements DataCallback<String> {

    private final BoxCountSelectedListener owner;
    private final Object item;

    BoxNoLookupCallback(BoxCountSelectedListener owner) {
        this.owner = owner;
        this.item = owner.adapter.boundItem(owner.holder);
    }

    @Override
    public void onResult(boolean success, String message, String amount) {
        // The note is stored for the message in isEditable while the row is still bound. A failed
        // or empty result clears the amount, which blocks isEditable.
        int pos = owner.holder.getAdapterPosition();
        if (item == null || owner.adapter.boundItem(owner.holder) != item) {
            return;
        }
        owner.adapter.items.get(pos).setNote(message);
        if (success && amount != null) {
            owner.holder.feeLayout.setVisibility(View.VISIBLE);
            owner.holder.feeText.setText(amount);
            owner.adapter.items.get(pos).setAmount(amount);
        } else {
            owner.holder.feeLayout.setVisibility(View.GONE);
            owner.holder.feeText.setText(null);
            owner.adapter.items.get(pos).setAmount(null);
        }
    }
}
