/*
 * Wraps one selectable entrust row in its generated binding, made once when the holder is created;
 * getBinding returns that same instance for callers to fill.
 */
package com.midetro.android.roadtrans.driver.holder.goods;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemMyEntrustBinding;

public class MyEntrustSelectViewHolder extends RecyclerView.ViewHolder {

    public ListItemMyEntrustBinding binding = null;

    public MyEntrustSelectViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ListItemMyEntrustBinding.bind(itemView);
    }

    public ListItemMyEntrustBinding getBinding() {
        return binding;
    }
}
