/*
 * Lists DispatchSummary records through data binding. insertItems and clearItems change the
 * backing list and fire the matching notification. onCreateViewHolder wires a click handler that
 * hands the whole list and the tapped holder to the listener, and onBindViewHolder sets the
 * binding's item.
 */
package com.midetro.android.roadtrans.driver.adapter.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchViewHolder;

import app.listener.ItemClickListener;
import app.transport.deal.DispatchSummary;

import java.util.ArrayList;
import java.util.List;

public class DispatchRecyclerViewAdapter extends RecyclerView.Adapter<DispatchViewHolder> {

    private List<DispatchSummary> items = new ArrayList<>();
    private ItemClickListener<List<DispatchSummary>, DispatchViewHolder> clickListener = null;

    public void insertItems(int position, List<DispatchSummary> items) {
        // Positions 0 to size inclusive are accepted, so inserting at size appends; other
        // positions and null lists are ignored.
        if (position < 0 || position > this.items.size()) return;
        if (items == null) return;

        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<List<DispatchSummary>, DispatchViewHolder> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public DispatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dispatch, parent, false);
        DispatchViewHolder holder = new DispatchViewHolder(view);
        // The handler is attached once per holder at creation, so a listener set after rows exist
        // reaches only holders created later.
        if (this.clickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(items, holder);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DispatchViewHolder holder, int position) {

        // executePendingBindings updates the views now rather than on the next frame, which keeps
        // recycled rows from briefly showing stale data.
        holder.getBinding().setItem(this.items.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
