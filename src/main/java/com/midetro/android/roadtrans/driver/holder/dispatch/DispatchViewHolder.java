/*
 * Wraps one dispatch demand row in its generated binding, created once per holder; callers reach
 * the row's views through the public field or through getBinding, which both give the same object.
 */
package com.midetro.android.roadtrans.driver.holder.dispatch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchBinding;

/**
 * 派单需求列表, ViewHolder
 */
public class DispatchViewHolder extends RecyclerView.ViewHolder {

    public ListItemDispatchBinding binding = null;

    public DispatchViewHolder(@NonNull View itemView) {

        super(itemView);

        binding = ListItemDispatchBinding.bind(itemView);
    }

    public ListItemDispatchBinding getBinding() {
        return binding;
    }

}
