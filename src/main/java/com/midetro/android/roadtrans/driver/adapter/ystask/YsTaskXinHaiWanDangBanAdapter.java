/*
 * Shows per-ship cargo summaries in a RecyclerView as display-only rows. onCreateViewHolder
 * inflates the row layout. onBindViewHolder copies one ShipCargoSummary's fields into the holder's
 * text views and alternates the background level by position. getItemCount follows the size of the
 * caller's list.
 */
package com.midetro.android.roadtrans.driver.adapter.ystask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.ystask.XinHaiWanDangBanViewHolder;

import app.consign.ticket.ShipCargoSummary;

import java.util.ArrayList;
import java.util.List;

public class YsTaskXinHaiWanDangBanAdapter extends RecyclerView.Adapter<XinHaiWanDangBanViewHolder> {
    /**
     * The constructor's argument replaces this default, and the adapter reads that list directly
     * rather than copying it.
     */
    public List<ShipCargoSummary> items = new ArrayList<>();

    public YsTaskXinHaiWanDangBanAdapter(List<ShipCargoSummary> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull XinHaiWanDangBanViewHolder holder, int position) {
        ShipCargoSummary item = items.get(position);

        // Even positions get level 0 and odd positions get level 1, which gives striped rows;
        // position 0 gets level 0.
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }

        // Every text field is written on each bind, so a recycled holder never keeps text from its
        // previous row.
        holder.shipText.setText(item.getShip());
        holder.billNumberText.setText(item.getBillNumber());
        holder.cargoText.setText(item.getCargo());
        holder.planWeightText.setText(item.getPlanWeight());
        holder.sumNetWeightText.setText(item.getSumNetWeight());
        holder.netWeightText.setText(item.getNetWeight());
        holder.truckCountText.setText(item.getTruckCount());
        holder.sumTruckCountText.setText(item.getSumTruckCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public XinHaiWanDangBanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_xinhaiwan_dangban, parent, false);
        // This adapter attaches no click listener to its rows.
        return new XinHaiWanDangBanViewHolder(view);
    }
}
