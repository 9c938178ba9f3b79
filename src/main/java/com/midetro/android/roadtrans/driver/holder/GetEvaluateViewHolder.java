/*
 * Holds the data binding for one received-evaluation list row. The binding is created once in the
 * constructor and reused through getBinding each time the row is recycled.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemGetEvaluateBinding;

public class GetEvaluateViewHolder extends RecyclerView.ViewHolder {

    public ListItemGetEvaluateBinding binding = null;

    public GetEvaluateViewHolder(View itemView) {
        super(itemView);
        binding = ListItemGetEvaluateBinding.bind(itemView);
    }

    public ListItemGetEvaluateBinding getBinding() {
        return binding;
    }
}
