/*
 * Holds the data binding for one create-bill-task list row. The binding is created once per item
 * view, so a recycled row is refilled through getBinding without new view lookups.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemCreateBillTaskBinding;

public class CreateBillTaskViewHolder extends RecyclerView.ViewHolder {

    public ListItemCreateBillTaskBinding binding = null;

    public CreateBillTaskViewHolder(View itemView) {
        super(itemView);
        binding = ListItemCreateBillTaskBinding.bind(itemView);
    }

    public ListItemCreateBillTaskBinding getBinding() {
        return binding;
    }
}
