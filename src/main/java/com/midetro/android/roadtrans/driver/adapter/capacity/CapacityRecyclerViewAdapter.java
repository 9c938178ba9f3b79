/*
 * Lists the driver's capacity listings, which are kept in the adapter's own FreightOrder list.
 * addItems inserts a batch at a position with a range notification, and clear empties everything.
 * Each row shows a state label, the message time, the start and end city codes, and a vehicle
 * description, with the state label and the description built by VehicleDescriber. A click passes
 * the whole list plus the holder, so the receiver finds the row's item from the holder's position.
 */
package com.midetro.android.roadtrans.driver.adapter.capacity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.MyCapacityViewHolder;

import app.listener.ItemClickListener;
import app.model.freightorder.FreightOrder;
import app.vehicle.format.VehicleDescriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the driver's own capacity listings (FreightOrder rows) with state, time, route and vehicle.
 */
public class CapacityRecyclerViewAdapter extends RecyclerView.Adapter<MyCapacityViewHolder> {

    private List<FreightOrder> items = new ArrayList<>();
    /**
     * While null, rows get no click handler when they are bound.
     */
    private ItemClickListener<List<FreightOrder>, MyCapacityViewHolder> clickListener = null;

    public void addItems(int position, List<FreightOrder> items) {
        // The position may equal the size, which appends; an out-of-range position or a null batch
        // is dropped silently. With 3 rows, position 3 appends and position 4 is ignored.
        if (position < 0 || position > this.items.size() || items == null) return;
        this.items.addAll(position, items);
        // Only the new range is announced, so rows that are already shown are not redrawn.
        notifyItemRangeInserted(position, items.size());
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<List<FreightOrder>, MyCapacityViewHolder> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public MyCapacityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_capacity, parent, false);
        return new MyCapacityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCapacityViewHolder holder, int position) {
        FreightOrder item = this.items.get(position);
        holder.stateView.setText(VehicleDescriber.capacityStateLabel(item.getState()));
        holder.msgTimeView.setText(item.getMessageTime());
        holder.startView.setText(item.getStartCityCode());
        holder.endView.setText(item.getEndCityCode());
        holder.infoView.setText(VehicleDescriber.describeVehicle(item));
        // The handler is attached at bind time, and only if a listener is already set; rows bound
        // before setOnItemClickListener get one only when they are bound again.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole list is passed, not the clicked item.
                    clickListener.onItemClick(items, holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
