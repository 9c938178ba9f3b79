/*
 * Shows ship weighing records in a RecyclerView, one row per record, with striped rows, and
 * reports each row tap along with the record that row shows. onCreateViewHolder makes the adapter
 * itself the click handler of every inflated row. onBindViewHolder fills the row and stores its
 * record in the row's tag. onClick reads that tag back and hands it to the listener given to
 * setOnItemClickListener.
 */
package com.midetro.android.roadtrans.driver.adapter.ystask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.ystask.XinHaiWan24HourViewHolder;

import app.consign.ticket.ShipWeighingRecord;

import java.util.ArrayList;
import java.util.List;

public class YsTaskXinHaiWan24HourAdapter extends RecyclerView.Adapter<XinHaiWan24HourViewHolder> implements View.OnClickListener {
    /**
     * The constructor replaces this default with the caller's list, and the adapter then reads
     * that list directly instead of copying it.
     */
    public List<ShipWeighingRecord> items = new ArrayList<>();
    public OnItemClickListener clickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public YsTaskXinHaiWan24HourAdapter(List<ShipWeighingRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // If no listener is registered, taps are ignored.
        if (clickListener != null) {
            clickListener.onItemClick(v, (ShipWeighingRecord) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull XinHaiWan24HourViewHolder holder, int position) {
        ShipWeighingRecord item = items.get(position);

        // Even positions use drawable level 0 and odd positions use level 1, so rows alternate;
        // for example, position 3 gets level 1.
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }

        holder.shipText.setText(item.getShip());
        holder.billNumberText.setText(item.getBillNumber());
        holder.berthText.setText(item.getBerth());
        holder.truckText.setText(item.getTruck());
        holder.record1Text.setText(item.getRecord1());
        holder.record2Text.setText(item.getRecord2());
        holder.allocWeightText.setText(item.getAllocWeight());
        holder.confirmText.setText(item.getConfirm());
        holder.confirmUserNameText.setText(item.getConfirmUserName());

        // The tag is set on every bind because holders are recycled, so onClick reports the record
        // the row shows now, not the one it was first bound to.
        holder.itemView.setTag(item);
    }

    @Override
    public XinHaiWan24HourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_xinhaiwan_24hour, parent, false);
        // One shared listener serves all rows, and the tag set at bind time tells the rows apart.
        view.setOnClickListener(this);
        return new XinHaiWan24HourViewHolder(view);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, ShipWeighingRecord model);
    }
}
