/*
 * Holds one list row's view and binds its generated view binding once when the holder is made, so
 * callers reach the row's child views through binding or getBinding without searching again.
 */
package com.midetro.android.roadtrans.driver.holder.order;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemOrdermainForsetInfoBinding;

public class HandleTicketViewHolder extends RecyclerView.ViewHolder {
    public ListItemOrdermainForsetInfoBinding binding = null;
    public HandleTicketViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemOrdermainForsetInfoBinding.bind(itemView);
    }
    public ListItemOrdermainForsetInfoBinding getBinding() {
        return this.binding;
    }
}
