/*
 * Shows a list of DealDetail records as demand rows with status, cargo, time, quote count, cargo
 * description and route, highlighting rows that have a quote. insertItems and clearItems change
 * the backing list and fire the matching RecyclerView notification. onBindViewHolder reads the
 * record at each position and formats the status and description through TaskTextFormatter. A
 * click listener, if set, is attached on bind and receives the whole list and the tapped holder.
 */
package com.midetro.android.roadtrans.driver.adapter.demand;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.demand.DemandListViewHolder;

import app.core.Global;
import app.dispatch.deal.DealDetail;
import app.dispatch.format.TaskTextFormatter;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DemandRecyclerViewAdapter extends RecyclerView.Adapter<DemandListViewHolder> {

    private List<DealDetail> items = new ArrayList<>();
    private String quotesSuffix = Global.getContext().getString(R.string.suffix_quotes_number_text);
    private ItemClickListener<List<DealDetail>, DemandListViewHolder> clickListener = null;

    public void insertItems(int position, List<DealDetail> items) {
        // Positions from 0 to the current size are accepted, so position equal to size appends;
        // anything outside that range, or a null list, is ignored without notification.
        if (position < 0 || position > this.items.size()) return;
        if (items == null) return;

        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<List<DealDetail>, DemandListViewHolder> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public DemandListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_demand, parent, false);
        return new DemandListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DemandListViewHolder holder, int position) {
        DealDetail item = this.items.get(position);
        holder.statusText.setText(TaskTextFormatter.getPalletStatus(item.getType()));
        holder.cargoNameText.setText(item.getCargoType());
        holder.timeText.setText(item.getMsgTime());
        // The count goes before the suffix string; a count of 3 renders as "3" followed by the
        // suffix text.
        holder.quotesNumberText.setText(String.valueOf(item.getHzCount()) + quotesSuffix);
        holder.demandInfoText.setText(TaskTextFormatter.describeCargo(item));
        holder.startText.setText(item.getStartCity());
        holder.endText.setText(item.getEndCity());
        // Only a hasQuote value of exactly "1" gets the layout_bg drawable; null, empty or any
        // other value falls back to white, and both branches set a background so a recycled row
        // never keeps the previous row's highlight.
        if(!TextUtils.isEmpty(item.getHasQuote())&&item.getHasQuote().equals("1")){
            holder.itemLayout.setBackgroundResource(R.drawable.layout_bg);
        }else{
            holder.itemLayout.setBackgroundResource(R.color.white);
        }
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
