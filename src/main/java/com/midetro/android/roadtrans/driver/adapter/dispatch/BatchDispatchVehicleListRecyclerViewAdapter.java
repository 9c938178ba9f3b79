/*
 * Shows vehicle records, each a string map, as rows with the truck number and a driver/phone
 * remark, and lets callers insert or remove single rows with the matching RecyclerView
 * notifications.
 */
package com.midetro.android.roadtrans.driver.adapter.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.dispatch.BatchDispatchVehicleListHolder;

import app.popup.RecordCache;

import java.util.List;
import java.util.Map;

public class BatchDispatchVehicleListRecyclerViewAdapter extends RecyclerView.Adapter<BatchDispatchVehicleListHolder> {

    /**
     * The list returned by RecordCache.getRecords() at construction is used directly, so
     * insertItem and removeItem change that list object, and refreshItems redraws rows after it is
     * changed elsewhere.
     */
    private List <Map<String, String>> items= RecordCache.getRecords();

    public void insertItem(int position, Map<String, String> item) {
        // Insertion accepts positions 0 to size inclusive, while removeItem accepts 0 to size
        // minus one; out-of-range positions and null maps are ignored.
        if (position < 0 || position > this.items.size()) return;
        if (item == null) return;

        this.items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= this.items.size()) return;

        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public void refreshItems() {
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public BatchDispatchVehicleListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_batch_dispatch_vehicle_list,parent,false);
       return new BatchDispatchVehicleListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchDispatchVehicleListHolder holder, int position) {
        // Rows read the "truckno", "driver" and "linkno" keys; the remark is built as driver, a
        // slash, then linkno.
        holder.truckNoText.setText(items.get(position).get("truckno"));
        holder.remarkText.setText(items.get(position).get("driver")+"/"+items.get(position).get("linkno"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
