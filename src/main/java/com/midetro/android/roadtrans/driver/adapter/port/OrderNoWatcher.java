/*
 * Looks up the entrust number for the bill number typed in the bill-number field. Each change of 8
 * or more characters sends a BillTask answered by OrderNoQueryCallback; the bill number itself is
 * never stored in the item.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.cargo.BillTask;

class OrderNoWatcher implements TextWatcher {

    final YGPortOrderEditRecyclerAdapter adapter;
    final YGPortOrderEditViewHolder holder;

    OrderNoWatcher(YGPortOrderEditRecyclerAdapter adapter, YGPortOrderEditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String orderNo = holder.blnoEditText.getText().toString();
        // No earlier lookup is cancelled; e.g. typing up to 10 characters sends three lookups, one
        // each at 8, 9 and 10 characters.
        if (orderNo.length() >= 8) {
            ApiRequest request = new BillTask();
            request.setCallback(new OrderNoQueryCallback(this));
            request.execute(new String[]{orderNo});
        }
    }
}
