/*
 * Keeps the row's entrust number in step with its field. Once the number has more than 6
 * characters, each edit starts two requests: a fee request through ContainerBillSubmit, answered
 * by EntrustNoCallback, and a bill-detail request through ContainerBillTask, answered by
 * EntrustNoDetailCallback. Shorter input clears fee and cabin data at once instead. Each watcher
 * keeps its own last two requests and also publishes them to the adapter's box1Request and
 * box2Request slots.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.cargo.ContainerBillSubmit;
import app.net.cargo.ContainerBillTask;

class EntrustNoWatcher implements TextWatcher {

    final YGPortOrderEditRecyclerAdapter adapter;
    final YGPortOrderEditViewHolder holder;
    /**
     * This is the row's last fee request; it is cancelled before each new one.
     */
    private ApiRequest box1Request;
    /**
     * This is the row's last bill-detail request, handled the same way as the fee request.
     */
    private ApiRequest box2Request;

    EntrustNoWatcher(YGPortOrderEditRecyclerAdapter adapter, YGPortOrderEditViewHolder holder) {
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
        String entrustNo = holder.entrustNoEditText.getText().toString();
        // This runs on every change, including text set by binding and by lookup callbacks, not
        // only on typing.
        adapter.items.get(holder.getAdapterPosition()).setWtNo(entrustNo);
        // Each request is stored in the adapter-wide slot after this row's previous one is
        // cancelled, so only this row's latest fee and detail requests can report back. A change
        // in another row leaves this row's pending requests running.
        if (entrustNo.length() > 6) {
            if (box1Request != null)
                box1Request.cancel();
            ApiRequest request = new ContainerBillSubmit();
            request.setCallback(new EntrustNoCallback(this));
            // The count is sent as text; e.g. 2 becomes "2", and a count of 0 becomes "0".
            request.execute(new String[]{entrustNo, adapter.memo, null, null, null, null, null,
                    String.valueOf(adapter.items.get(holder.getAdapterPosition()).getCtnNum()),
                    adapter.items.get(holder.getAdapterPosition()).getIsFoodBox()});
            YGPortOrderEditRecyclerAdapter.setBox1Request(adapter, request);
            box1Request = request;

            if (box2Request != null)
                box2Request.cancel();
            request = new ContainerBillTask();
            request.setCallback(new EntrustNoDetailCallback(this));
            // The entrust number comes first and the adapter memo last, with seven nulls between.
            request.execute(new String[]{entrustNo, null, null, null, null, null, null, null, adapter.memo});
            YGPortOrderEditRecyclerAdapter.setBox2Request(adapter, request);
            box2Request = request;
        } else {
            // At 6 characters or fewer, e.g. "ABC123", nothing is sent, and the fee and bill
            // fields are cleared, so isEditable rejects the row until a longer number gives new
            // results.
            holder.feeLayout.setVisibility(View.GONE);
            holder.feeText.setText(null);
            adapter.items.get(holder.getAdapterPosition()).setAmount(null);
            holder.cabinLayout.setVisibility(View.GONE);
            holder.cabinText.setText(null);
            adapter.items.get(holder.getAdapterPosition()).setShipNo(null);
            adapter.items.get(holder.getAdapterPosition()).setVessel(null);
            adapter.items.get(holder.getAdapterPosition()).setVoyage(null);
            adapter.items.get(holder.getAdapterPosition()).setBillNo((String) null);
        }
    }
}
