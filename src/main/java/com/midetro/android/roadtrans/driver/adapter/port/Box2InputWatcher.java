/*
 * Works like the first-box watcher, but for the second container field. Each edit is stored as
 * ctnNo2, and a ContainerInfoQuery answered by Box2QueryCallback starts only for a "进空" row whose
 * entrust number is empty or equals memo and whose two container numbers both have exactly 11
 * characters.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.cargo.ContainerInfoQuery;

class Box2InputWatcher implements TextWatcher {

    final YGPortOrderEditRecyclerAdapter adapter;
    final YGPortOrderEditViewHolder holder;

    Box2InputWatcher(YGPortOrderEditRecyclerAdapter adapter, YGPortOrderEditViewHolder holder) {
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
        String ctnNo2 = holder.ctnNo2EditText.getText().toString();
        adapter.items.get(holder.getAdapterPosition()).setCtnNo2(ctnNo2);
        String ctnNo1 = adapter.items.get(holder.getAdapterPosition()).getCtnNo1();
        // The box count is not checked here. Example: with box 1 "ABCD1234567" stored, the query
        // fires on the edit that gives box 2 its 11th character.
        if ((TextUtils.isEmpty(adapter.items.get(holder.getAdapterPosition()).getWtNo()) ||
                adapter.items.get(holder.getAdapterPosition()).getWtNo().
                        equals(adapter.items.get(holder.getAdapterPosition()).getMemo())) &&
                "进空".equals(adapter.items.get(holder.getAdapterPosition()).getZyTypeName()) &&
                ctnNo1.length() == 11 && ctnNo2.length() == 11) {
            YGPortOrderEditRecyclerAdapter.getProgressDialog(adapter).show();
            ApiRequest request = new ContainerInfoQuery();
            request.setCallback(new Box2QueryCallback(this));
            // Both numbers are sent, with the adapter's memo as the third argument.
            request.execute(new String[]{ctnNo1, ctnNo2, adapter.memo});
        }
    }
}
