/*
 * Feeds a RecyclerView with ship offers, showing title, weight, start and end city codes and a
 * relative message time on each row. The adapter serves as the click handler of every row it
 * creates. Binding stores the offer in the row's tag, so onClick can hand that offer to the
 * optional listener. addItems appends pages of offers, and clear empties the list.
 */
package com.midetro.android.roadtrans.driver.adapter.inland;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.inland.ShipListViewHolder;

import app.toast.DateUtil;
import cargo.listing.model.ShipOffer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ShipListRecyclerAdapter
        extends RecyclerView.Adapter<ShipListViewHolder>
        implements View.OnClickListener {

    public List<ShipOffer> items = new ArrayList<>();
    public ShipItemClickListener itemClickListener = null;

    public void setItemClickListener(ShipItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (ShipOffer) v.getTag());
        }
    }

    /**
     * Appends at the end and notifies the range from the old size onward; for example, 4 existing
     * offers plus 3 new ones notify positions 4 to 6. A null list is ignored.
     */
    public void addItems(List<ShipOffer> itemList) {
        if (itemList != null) {
            int offset = items.size();
            items.addAll(itemList);
            notifyItemRangeInserted(offset, itemList.size());
        }
    }

    @Override
    public ShipListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_ship, parent, false);
        view.setOnClickListener(this);
        return new ShipListViewHolder(view);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ShipListViewHolder holder, int position) {
        ShipOffer item = items.get(position);
        // Alternate row background levels
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }
        holder.titleText.setText(item.getTitle());
        // The weight is converted to text first, so setText always receives a string.
        holder.weightText.setText(String.valueOf(item.getWeight()));
        holder.startCityText.setText(item.getCodeStartCity());
        holder.endCityText.setText(item.getCodeEndCity());
        // On a ParseException the raw message time is shown unformatted instead of leaving the
        // field blank.
        try {
            holder.timeText.setText(DateUtil.formatRelativeTime(
                    item.getMsgTime(), "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            holder.timeText.setText(item.getMsgTime());
        }

        // Must be refreshed on each bind because holders are recycled; onClick casts this tag back
        // to ShipOffer.
        holder.itemView.setTag(item);
    }

    public interface ShipItemClickListener {
        void onItemClick(View view, ShipOffer item);
    }
}
