/*
 * Lists waybills for multi-select. A tap on a row toggles its position in selectedPositions, and
 * the row is then rebound so data binding can show the selected state. After each toggle the
 * selection listener is told whether any row is still selected. Items can only be appended or
 * cleared, so stored positions stay valid: appending leaves earlier indexes unchanged, and
 * clearing empties the selection as well.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.declare.MultiDeclareViewHolder;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.core.UserSession;
import app.dispatch.task.WaybillInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiDeclareRecyclerAdapter extends RecyclerView.Adapter<MultiDeclareViewHolder> implements ResultCallback2<Boolean> {
    /**
     * The most recently selected position, or -1 right after a deselect.
     */
    public int selectedPosition;
    public List<WaybillInfo> items = new ArrayList<>();
    /**
     * Used as an ordered set with null values, so getSelectedPositions iterates in the order rows
     * were selected.
     */
    public Map<Integer, Void> selectedPositions = new LinkedHashMap<>();
    public ResultCallback<Boolean> selectionListener = null;

    public Set<Integer> getSelectedPositions() {
        return selectedPositions.keySet();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<WaybillInfo> _items) {
        if (_items != null) {
            int start = items.size();
            items.addAll(_items);
            // Appending at the end leaves existing positions, and thus the selection, unchanged;
            // an empty list reports a range of zero.
            notifyItemRangeInserted(start, _items.size());
        }
    }

    public List<WaybillInfo> getItems() {
        return items;
    }

    @Override
    public MultiDeclareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_declare_multi, parent, false);
        final MultiDeclareViewHolder holder = new MultiDeclareViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder whose row was removed or not yet laid out has no position, so the tap
                // is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectedPositions.containsKey(holder.getAdapterPosition())) {
                    selectedPositions.remove(holder.getAdapterPosition());
                    selectedPosition = -1;
                }
                else {
                    selectedPositions.put(holder.getAdapterPosition(), null);
                    selectedPosition = holder.getAdapterPosition();
                }

                notifyItemChanged(holder.getAdapterPosition());

                if (selectionListener != null) {
                    // Receives true while at least one row is selected and false once the last one
                    // is deselected.
                    selectionListener.onResult(!selectedPositions.isEmpty());
                }
            }
        });

        return holder;
    }

    public void clearItems() {
        items.clear();
        // Selection is cleared together with items, since the positions index into items.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MultiDeclareViewHolder holder, int position) {
        holder.getBinding().setItem(items.get(position));
        holder.getBinding().setUser(UserSession.getInstance());
        holder.getBinding().setSelected(selectedPositions.containsKey(position));
        // Applies the bindings at once rather than on the next frame, so a recycled row doesn't
        // briefly show the previous item.
        holder.getBinding().executePendingBindings();
    }

    public void setSelectionListener(ResultCallback<Boolean> listener) {
        this.selectionListener = listener;
    }
}
