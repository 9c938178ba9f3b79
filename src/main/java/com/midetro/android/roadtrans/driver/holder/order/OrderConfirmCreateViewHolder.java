/*
 * Binds the generated view binding for one list row when the holder is made; the public binding
 * field and getBinding return the same object, so either can be used to fill the row's views.
 */
package com.midetro.android.roadtrans.driver.holder.order;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemJcyyOrderConfirmCreatBinding;

public class OrderConfirmCreateViewHolder extends RecyclerView.ViewHolder {
    public ListItemJcyyOrderConfirmCreatBinding binding = null;
    public OrderConfirmCreateViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ListItemJcyyOrderConfirmCreatBinding.bind(itemView);
    }
    public ListItemJcyyOrderConfirmCreatBinding getBinding() {
        return this.binding;
    }
}
