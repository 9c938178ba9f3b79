/*
 * Lists DealOrder records through data binding, in multi-select form or not as chosen at
 * construction. Callers add, remove or clear orders by position with matching RecyclerView
 * notifications, and can read the live list through getItems. Each new holder gets the
 * multi-select flag and, if a click listener is already set, a handler that passes the whole list
 * and the holder to it; onBindViewHolder then only swaps the bound order.
 */
package com.midetro.android.roadtrans.driver.adapter.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;

import app.listener.ItemClickListener;
import app.transport.deal.DealOrder;

import java.util.ArrayList;
import java.util.List;

public class DispatchCacheRecyclerViewAdapter extends RecyclerView.Adapter<DispatchCacheViewHolder> {
    private List<DealOrder> items = new ArrayList<>();
    private ItemClickListener<List<DealOrder>, DispatchCacheViewHolder> clickListener = null;

    private boolean multiSelect = false;

    public DispatchCacheRecyclerViewAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void insertItem(int position, DealOrder item) {
        if (position < 0 || position > this.items.size()) return;
        if (item == null) return;

        this.items.add(position, item);
        notifyItemInserted(position);
    }

    public void insertItems(int position, List<DealOrder> items) {
        if (position < 0 || position > this.items.size()) return;
        if (items == null) return;

        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void removeItem(int position) {
        if (position < 0 || position >= this.items.size()) return;

        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it are not reported to the
     * RecyclerView unless the caller notifies it.
     */
    public List<DealOrder> getItems() {
        return this.items;
    }

    public void setClickListener(ItemClickListener<List<DealOrder>, DispatchCacheViewHolder> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public DispatchCacheViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dispatch_cache, parent, false);
        DispatchCacheViewHolder holder = new DispatchCacheViewHolder(view);
        holder.setChecked(this.multiSelect);
       // The handler is attached once per holder here, not on bind, so setClickListener has to be
       // called before the first rows are created.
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
    public void onBindViewHolder(@NonNull DispatchCacheViewHolder holder, int position) {
        holder.getBinding().setItem(this.items.get(position));
        // executePendingBindings applies the new order at once, so a recycled row does not show
        // the previous order for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
