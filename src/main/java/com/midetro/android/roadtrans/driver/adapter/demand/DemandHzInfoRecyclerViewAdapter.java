/*
 * Shows a list of DealSummary records in a RecyclerView, one row per record, with status, entrust
 * flag, time, counterparty name, cargo and route. Callers fill the list through insertItems and
 * empty it through clearItems, and each call fires the matching RecyclerView notification so rows
 * stay in step with the list. The row labels and the two colours are read once from the
 * application context when the adapter is built, and onBindViewHolder reuses them for every row. A
 * click listener set before rows are bound is attached to each row and receives the whole list
 * plus the tapped holder.
 */
package com.midetro.android.roadtrans.driver.adapter.demand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.declare.DemandHzInfoViewHolder;

import app.core.Global;
import app.core.UserSession;
import app.dispatch.deal.DealSummary;
import app.popup.DictionaryLoader;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DemandHzInfoRecyclerViewAdapter extends RecyclerView.Adapter<DemandHzInfoViewHolder> {

    private List<DealSummary> items = new ArrayList<>();
    /**
     * The prefix strings and colours are fetched through Global.getContext() at construction, so
     * that context must already be available when the adapter is created.
     */
    private String hasEntrustText = Global.getContext().getString(R.string.prefix_has_entrust_text);
    private String noEntrustText = Global.getContext().getString(R.string.prefix_no_entrust_text);
    private int redColor = Global.getContext().getResources().getColor(android.R.color.holo_red_dark);
    private int greenColor = Global.getContext().getResources().getColor(R.color.hole_green);
    private ItemClickListener<List<DealSummary>, DemandHzInfoViewHolder> clickListener = null;

    public void insertItems(int position, List<DealSummary> items) {
        // Accepted positions run from 0 to the current size inclusive; with 3 rows, position 3
        // appends and position 4 is ignored without notification, as is a null list.
        if (position < 0 || position > this.items.size()) return;
        if (items == null) return;

        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<List<DealSummary>, DemandHzInfoViewHolder> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public DemandHzInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_demand_hzinfo, parent, false);
        return new DemandHzInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DemandHzInfoViewHolder holder, int position) {
        DealSummary item = this.items.get(position);
        holder.statusText.setText(DictionaryLoader.findCode("BJ_STATE", item.getHzState()));
        // A non-zero deal id shows the entrust text in green; an id of 0 shows the other text in
        // red, and both branches set a colour so a recycled row never keeps the old one.
        if (item.getDealId() != 0) {
            holder.hasEntrustText.setText(hasEntrustText);
            holder.hasEntrustText.setTextColor(greenColor);
        } else {
            holder.hasEntrustText.setText(noEntrustText);
            holder.hasEntrustText.setTextColor(redColor);
        }
        holder.timeText.setText(item.getMsgTime());
        // When the record was created by the signed-in user, the row shows the adder's company
        // name instead of the creator's name; getCreater() must return a non-null value here.
        if (item.getCreater().equals(UserSession.getUserId())) {
            holder.hzerText.setText(item.getAdderCompName());
        } else {
            holder.hzerText.setText(item.getCreaterName());
        }
        holder.cargoText.setText(item.getCargoType());
        holder.startText.setText(item.getStartCity());
        holder.endText.setText(item.getEndCity());
        // The handler is attached on each bind only while a listener is set, so setClickListener
        // must be called before rows appear for them to respond.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
