/*
 * Creates the row's view binding once in the constructor so later updates reach child views
 * directly; bind throws if the row lacks a view the binding requires.
 */
package com.midetro.android.roadtrans.driver.holder.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemJccyTicketListCreateBinding;

public class TicketCreateViewHolder extends RecyclerView.ViewHolder {
    public ListItemJccyTicketListCreateBinding binding = null;

    public TicketCreateViewHolder(View itemView) {
        super(itemView);

        this.binding = ListItemJccyTicketListCreateBinding.bind(itemView);
    }

    public ListItemJccyTicketListCreateBinding getBinding() {
        return this.binding;
    }
}
