/*
 * Handles a change of the box-count spinner for one row. It stores the count and, for a count of
 * 1, hides and clears box 2. If the entrust number is longer than 6 characters, it asks for the
 * fee again through ContainerBillSubmit, answered by BoxNoLookupCallback. For a "进空" row whose
 * entrust number is empty or equals memo and whose container numbers are complete, it also starts
 * a ContainerInfoQuery answered by BoxDetailCallback. An empty label stores a count of 0, which
 * isEditable rejects.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.cargo.ContainerBillSubmit;
import app.net.cargo.ContainerInfoQuery;

class BoxCountSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Both fields are read by the two callbacks to locate the row on return.
     */
    final YGPortOrderEditRecyclerAdapter adapter;
    final YGPortOrderEditViewHolder holder;

    BoxCountSelectedListener(YGPortOrderEditRecyclerAdapter adapter, YGPortOrderEditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // NO_POSITION means the row has no position; items.get would fail.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;

        // The label is parsed as the count, so every non-empty label must be an integer string.
        // Only "1" and "2" change the layout; any other number is stored as it is.
        String ctnNum = holder.ctnNumSpinner.getSelectedItem().toString();
        if (!TextUtils.isEmpty(ctnNum)) {
            adapter.items.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt(ctnNum));
            if ("1".equals(ctnNum)) {
                holder.ctnNo2Layout.setVisibility(View.GONE);
                // A count of 1 clears box 2's number, type and weight in both item and view. This
                // way isEditable, which checks a non-empty box 2 regardless of count, and the
                // query arguments below find nothing left over.
                adapter.items.get(holder.getAdapterPosition()).setCtnNo2(null);
                holder.ctnNo2TypeSpinner.setSelection(0, true);
                holder.ctnNo2WeightEditText.setText("");
                adapter.items.get(holder.getAdapterPosition()).setCtn2Type(null);
                adapter.items.get(holder.getAdapterPosition()).setCtn2Weight(0);
            } else if ("2".equals(ctnNum)) {
                holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                // The box 2 field text is never cleared when switching to 1, so going back to 2
                // restores the number typed earlier.
                adapter.items.get(holder.getAdapterPosition()).setCtnNo2(holder.ctnNo2EditText.getText().toString());
            }
            // The fee is re-requested because the count is one of the values sent with it; the
            // length threshold of 6 matches EntrustNoWatcher.
            if (!TextUtils.isEmpty(adapter.items.get(holder.getAdapterPosition()).getWtNo()) &&
                    adapter.items.get(holder.getAdapterPosition()).getWtNo().length() > 6) {
                // The adapter-wide slot may hold a request from any row. It is cancelled, and the
                // new request takes its place.
                if (YGPortOrderEditRecyclerAdapter.getBox1Request(adapter) != null)
                    YGPortOrderEditRecyclerAdapter.getBox1Request(adapter).cancel();
                ApiRequest request = new ContainerBillSubmit();
                request.setCallback(new BoxNoLookupCallback(this));
                // The arguments are the entrust number, adapter memo, five nulls, the new count
                // label and the food-box flag. This is the same shape EntrustNoWatcher and
                // HeavyCheckListener send.
                request.execute(new String[]{adapter.items.get(holder.getAdapterPosition()).getWtNo(), adapter.memo,
                        null, null, null, null, null, ctnNum,
                        adapter.items.get(holder.getAdapterPosition()).getIsFoodBox()});
                YGPortOrderEditRecyclerAdapter.setBox1Request(adapter, request);
            }
            // The same entrust-number rule as the container watchers applies, so a number that
            // differs from the last lookup is kept.
            if ((TextUtils.isEmpty(adapter.items.get(holder.getAdapterPosition()).getWtNo())) ||
                    adapter.items.get(holder.getAdapterPosition()).getWtNo().
                            equals(adapter.items.get(holder.getAdapterPosition()).getMemo())) {
                String ctnNo1 = adapter.items.get(holder.getAdapterPosition()).getCtnNo1();
                String ctnNo2 = adapter.items.get(holder.getAdapterPosition()).getCtnNo2();
                if ("进空".equals(adapter.items.get(holder.getAdapterPosition()).getZyTypeName()) &&
                        ctnNo1.length() == 11 && ("1".equals(ctnNum) ||
                        "2".equals(ctnNum) && ctnNo2.length() == 11)) {
                    YGPortOrderEditRecyclerAdapter.getProgressDialog(adapter).show();
                    ApiRequest request = new ContainerInfoQuery();
                    request.setCallback(new BoxDetailCallback(this));
                    // Box 2 is sent only for a count of 2. Example: count "1" with box 1
                    // "ABCD1234567" sends (box 1, null, memo), while count "2" also needs an
                    // 11-character box 2.
                    request.execute(new String[]{ctnNo1, "2".equals(ctnNum) ? ctnNo2 : null, adapter.memo});
                }
            }
        } else {
            // An empty label stores 0 and leaves every other field as it was.
            adapter.items.get(holder.getAdapterPosition()).setCtnNum(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
