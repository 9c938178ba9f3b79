/*
 * Records one row's food-box checkbox as "1" or "0". When the row has a nonzero count and an
 * entrust number longer than 6 characters, it requests the fee again with the new flag, and
 * HeavyCheckCallback handles the answer.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.widget.CompoundButton;

import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.cargo.ContainerBillSubmit;

class HeavyCheckListener implements CompoundButton.OnCheckedChangeListener {

    final YGPortOrderEditRecyclerAdapter adapter;
    final YGPortOrderEditViewHolder holder;

    HeavyCheckListener(YGPortOrderEditRecyclerAdapter adapter, YGPortOrderEditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The checkbox itself is read here; the b argument carries the same new state.
        if (holder.isFoodBoxCheckBox.isChecked())
            adapter.items.get(holder.getAdapterPosition()).setIsFoodBox("1");
        else
            adapter.items.get(holder.getAdapterPosition()).setIsFoodBox("0");
        // Example: count 2 with entrust number "ABC1234" (7 characters) re-requests; count 0, or
        // "ABC123", only stores the flag.
        if (adapter.items.get(holder.getAdapterPosition()).getCtnNum() != 0 &&
                adapter.items.get(holder.getAdapterPosition()).getWtNo().length() >
                        6) {
            // Unlike EntrustNoWatcher, this request is neither cancelled nor kept in an adapter
            // slot.
            ApiRequest request = new ContainerBillSubmit();
            request.setCallback(new HeavyCheckCallback(this));
            request.execute(new String[]{adapter.items.get(holder.getAdapterPosition()).getWtNo(),
                    adapter.memo, null, null, null, null, null,
                    String.valueOf(adapter.items.get(holder.getAdapterPosition()).getCtnNum()),
                    adapter.items.get(holder.getAdapterPosition()).getIsFoodBox()});
        }
    }
}
