/*
 * Shows CargoInfo rows that the user taps to select or unselect. addEntrusts appends batches,
 * clearEntrusts empties items and selection together, and getEntrustList with
 * getSelectedPositionKeys lets callers map selected indexes back to items. Each tap toggles that
 * position, rebinds the row so its expanded state follows the selection, and tells the listener
 * whether any row is selected.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.goods.MyEntrustSelectViewHolder;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.cargo.order.CargoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyEntrustSelectDispatchRecyclerAdapter extends RecyclerView.Adapter<MyEntrustSelectViewHolder> implements ResultCallback2<Boolean> {


    private List<CargoInfo> entrustList;
    /**
     * Used as a set of row indexes: values are always null and only keys matter. Appending rows
     * keeps existing indexes valid, and clearEntrusts resets them together with the list.
     */
    private Map<Integer, Void> selectedPositions;
    private ResultCallback<Boolean> listener = null;

    public MyEntrustSelectDispatchRecyclerAdapter() {
        entrustList = new ArrayList<>();
        selectedPositions = new HashMap<>();
    }

    public Set<Integer> getSelectedPositionKeys() {
        // Returns the map's live key view, so later taps change what the caller sees.
        return selectedPositions.keySet();
    }

    @Override
    public int getItemCount() {
        return entrustList.size();
    }

    public void addEntrusts(List<CargoInfo> addedEntrusts) {
        if (null != addedEntrusts) {
            // The old size is the first new index: with 4 rows and 3 added, indexes 4 to 6 are
            // notified.
            int start = entrustList.size();
            entrustList.addAll(addedEntrusts);
            notifyItemRangeInserted(start, addedEntrusts.size());
        }
    }

    public List<CargoInfo> getEntrustList() {
        return entrustList;
    }

    @Override
    public MyEntrustSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_my_entrust, parent, false);
        final MyEntrustSelectViewHolder holder = new MyEntrustSelectViewHolder(view);
        // Set once per holder here rather than in onBindViewHolder, and the position is read at
        // click time, so a recycled holder always reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder's row was removed or a layout update is pending, so
                // the tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectedPositions.containsKey(holder.getAdapterPosition())) {
                    selectedPositions.remove(holder.getAdapterPosition());
                } else {
                    selectedPositions.put(holder.getAdapterPosition(), null);
                }
                notifyItemChanged(holder.getAdapterPosition());

                if (null != listener) {
                    // Sends true once at least one row is selected and false after the last one is
                    // unselected.
                    listener.onResult(!selectedPositions.isEmpty());
                }
            }
        });
        return holder;
    }

    public void clearEntrusts() {
        entrustList.clear();
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyEntrustSelectViewHolder holder, int position) {
        holder.getBinding().setEntrust(entrustList.get(position));
        // Expanded mirrors selection; executePendingBindings applies it immediately rather than on
        // a later frame.
        holder.getBinding().setExpanded(selectedPositions.containsKey(position));
        holder.getBinding().executePendingBindings();
    }

    public void setListener(ResultCallback<Boolean> listener) {
        this.listener = listener;
    }
}
