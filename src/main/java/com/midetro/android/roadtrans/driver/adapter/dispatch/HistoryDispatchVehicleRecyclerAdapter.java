/*
 * Lists TextValue entries and lets the user toggle any number of them by tapping. Selection is a
 * map keyed by adapter position with null values, used as a set. Each tap flips the tapped
 * position, rebinds that row so its selected state shows, and tells the selection listener whether
 * anything is selected. Appending keeps existing positions valid, and clearItems empties the
 * entries and the selection together.
 */
package com.midetro.android.roadtrans.driver.adapter.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.dispatch.HistoryDispatchVehicleViewHolder;

import fleet.model.TextValue;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryDispatchVehicleRecyclerAdapter
        extends RecyclerView.Adapter<HistoryDispatchVehicleViewHolder>
        implements ResultCallback2<Boolean> {

    private List<TextValue> items = new ArrayList<>();
    private Map<Integer, Void> selectedPositions = new HashMap<>();
    private ResultCallback<Boolean> selectionListener = null;

    public List<TextValue> getItems() {
        return this.items;
    }

    /**
     * Returns the map's live key view, so it reflects later taps and clears rather than a
     * snapshot.
     */
    public Set<Integer> getSelectedPositionSet() {
        return this.selectedPositions.keySet();
    }

    public void addItems(List<TextValue> items) {
        if (items != null) {
            int position = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void clearItems() {
        this.items.clear();
        this.selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void setSelectionListener(ResultCallback<Boolean> listener) {
        this.selectionListener = listener;
    }

    @NonNull
    @Override
    public HistoryDispatchVehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.list_item_history_dispatch_vehicle, parent, false);
        HistoryDispatchVehicleViewHolder holder = new HistoryDispatchVehicleViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A holder that has been removed or whose position is pending reports NO_POSITION,
                // and its tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectedPositions.containsKey(holder.getAdapterPosition())) {
                    selectedPositions.remove(holder.getAdapterPosition());
                } else {
                    selectedPositions.put(holder.getAdapterPosition(), null);
                }
                notifyItemChanged(holder.getAdapterPosition());

                if (selectionListener != null) {
                    // With rows 0 and 2 tapped the set is {0, 2} and true is sent; tapping 0 and
                    // then 2 again empties it and false is sent.
                    Boolean enabled = !selectedPositions.isEmpty();
                    selectionListener.setResult(enabled);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryDispatchVehicleViewHolder holder, int position) {
        holder.getBinding().setItem(this.items.get(position));
        // Selected state comes from the position set, so a recycled holder always shows the
        // selection of its new position.
        holder.getBinding().setSelected(this.selectedPositions.containsKey(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
