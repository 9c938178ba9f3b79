/*
 * Feeds a RecyclerView with pallet orders, showing cargo mark, weight, start and end city codes
 * and a relative message time on each row. The adapter is the click handler of every row it
 * creates. onBindViewHolder puts the order into the row's tag, and onClick reads it back and
 * passes it with the view to the optional listener. addItems appends orders to the end, and clear
 * empties the list and redraws every row.
 */
package com.midetro.android.roadtrans.driver.adapter.inland;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.inland.SourceListViewHolder;

import app.toast.DateUtil;
import cargo.listing.model.PalletOrder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SourceListRecyclerAdapter
        extends RecyclerView.Adapter<SourceListViewHolder>
        implements View.OnClickListener {
    
    public List<PalletOrder> items = new ArrayList<>();
    public SourceItemClickListener itemClickListener = null;
    
    public void setItemClickListener(SourceItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (PalletOrder) v.getTag());
        }
    }
    
    /**
     * Only the appended range is notified, starting at the size before the append: 6 existing
     * orders plus 2 new ones notify positions 6 and 7. A null list changes nothing.
     */
    public void addItems(List<PalletOrder> itemList) {
        if (itemList != null) {
            int offset = items.size();
            items.addAll(itemList);
            notifyItemRangeInserted(offset, itemList.size());
        }
    }

    @Override
    public SourceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_source, parent, false);
        view.setOnClickListener(this);
        return new SourceListViewHolder(view);
    }
    
    /**
     * Clearing invalidates every position, so a full data-set change is reported rather than a
     * range.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SourceListViewHolder holder, int position) {
        PalletOrder item = items.get(position);

        // Alternate row background levels
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }

        holder.cargoText.setText(item.getCargoMark());
        holder.weightText.setText(item.getWeight());
        holder.startCityText.setText(item.getCodeStartCity());
        holder.endCityText.setText(item.getCodeEndCity());
        // If the time string does not match the pattern, the ParseException is caught and the raw
        // time is displayed.
        try {
            holder.timeText.setText(DateUtil.formatRelativeTime(
                    item.getMsgTime(), "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            holder.timeText.setText(item.getMsgTime());
        }

        // Rebound every time because recycled rows move between positions; without this, a click
        // would report the order of an earlier position.
        holder.itemView.setTag(item);
    }
    
    public interface SourceItemClickListener {
        void onItemClick(View view, PalletOrder item);
    }
}
