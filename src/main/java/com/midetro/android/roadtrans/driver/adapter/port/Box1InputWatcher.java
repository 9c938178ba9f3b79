/*
 * Watches the first container-number field of one row and copies each edit into that row's
 * OrderDetail. A ContainerInfoQuery starts only for a "进空" row whose entrust number is empty or
 * still equals the item's memo, and whose container numbers are complete for the chosen count.
 * Box1QueryCallback then writes the result back into the same row.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.cargo.ContainerInfoQuery;

class Box1InputWatcher implements TextWatcher {

    /**
     * Box1QueryCallback reads adapter and holder through this watcher to find the row when the
     * query returns.
     */
    final YGPortOrderEditRecyclerAdapter adapter;
    final YGPortOrderEditViewHolder holder;

    Box1InputWatcher(YGPortOrderEditRecyclerAdapter adapter, YGPortOrderEditViewHolder holder) {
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
        String ctnNo1 = holder.ctnNo1EditText.getText().toString();
        adapter.items.get(holder.getAdapterPosition()).setCtnNo1(ctnNo1);
        String ctnNo2 = adapter.items.get(holder.getAdapterPosition()).getCtnNo2();
        // The query needs every condition at once: the entrust number is empty or equals memo, the
        // type is "进空", box 1 has exactly 11 characters, and either the count is 1 or the count is
        // 2 and box 2 also has 11. An entrust number that differs from the one the last lookup
        // stored is therefore left alone. Example: count 2, box 1 "ABCD1234567" and box 2 "ABC"
        // skips the query.
        if ((TextUtils.isEmpty(adapter.items.get(holder.getAdapterPosition()).getWtNo()) ||
                adapter.items.get(holder.getAdapterPosition()).getWtNo().
                        equals(adapter.items.get(holder.getAdapterPosition()).getMemo())) &&
                "进空".equals(adapter.items.get(holder.getAdapterPosition()).getZyTypeName()) &&
                ctnNo1.length() == 11 && (
                adapter.items.get(holder.getAdapterPosition()).getCtnNum() == 1 ||
                        adapter.items.get(holder.getAdapterPosition()).getCtnNum() == 2 &&
                                ctnNo2.length() == 11)) {
            // This is the adapter-wide dialog made in onCreateViewHolder, and the callback
            // dismisses it.
            YGPortOrderEditRecyclerAdapter.getProgressDialog(adapter).show();
            ApiRequest request = new ContainerInfoQuery();
            request.setCallback(new Box1QueryCallback(this));
            // The arguments are box 1, box 2 as stored in the item (null after
            // BoxCountSelectedListener switched the count to 1), and the adapter's memo.
            request.execute(new String[]{ctnNo1, ctnNo2, adapter.memo});
        }
    }
}
