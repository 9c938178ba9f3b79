/*
 * Holds the data binding for one given-evaluation list row. The binding is created once in the
 * constructor and reused through getBinding each time the row is recycled.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemGiveEvaluateBinding;

public class GiveEvaluateViewHolder extends RecyclerView.ViewHolder {

    public ListItemGiveEvaluateBinding binding = null;

    public GiveEvaluateViewHolder(View itemView) {
        super(itemView);
        binding = ListItemGiveEvaluateBinding.bind(itemView);
    }

    public ListItemGiveEvaluateBinding getBinding() {
        return binding;
    }
}
