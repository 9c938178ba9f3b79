/*
 * Feeds a RecyclerView with ship application records, showing state, user, company, vessel,
 * tonnage with length and ship type on each row. The adapter is the click listener of every row.
 * Binding stores the record in the row's tag, and onClick hands that record and the view to the
 * optional listener. New records are appended with addItems, and clear empties the list and
 * redraws every row.
 */
package com.midetro.android.roadtrans.driver.adapter.inland;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.inland.ShipArchivesListViewHolder;

import cargo.listing.model.ShipApply;

import java.util.ArrayList;
import java.util.List;

public class ShipArchivesListRecyclerAdapter
        extends RecyclerView.Adapter<ShipArchivesListViewHolder>
        implements View.OnClickListener {

    public List<ShipApply> items = new ArrayList<>();
    public ShipArchivesItemClickListener itemClickListener = null;

    public void setItemClickListener(ShipArchivesItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (ShipApply) v.getTag());
        }
    }

    /**
     * Appends after the current last item and notifies only that inserted range, starting at the
     * old size. A null list does nothing.
     */
    public void addItems(List<ShipApply> itemList) {
        if (itemList != null) {
            int offset = items.size();
            items.addAll(itemList);
            notifyItemRangeInserted(offset, itemList.size());
        }
    }

    @Override
    public ShipArchivesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_ship_archives, parent, false);
        view.setOnClickListener(this);
        return new ShipArchivesListViewHolder(view);
    }

    /**
     * Every position becomes invalid at once, so a full data-set change is reported.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ShipArchivesListViewHolder holder, int position) {
        ShipApply item = items.get(position);
        // Alternate row background levels
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }

        holder.stateText.setText(item.getState());
        holder.usernameText.setText(item.getUsername());
        holder.compnameText.setText(item.getCompanyName());
        holder.vesselText.setText(item.getVessel());
        // The leading empty string turns the expression into text, and the values are joined with
        // their unit labels: weight 500 and length 40 become "500吨/40米".
        holder.weightLengthText.setText(
                "" + item.getWeight() + "吨/" + item.getShipLength() + "米");
        holder.shipTypeText.setText(item.getShipType());

        // Rebound on every bind so that, when clicked, a recycled row reports the record it shows
        // now and not the one from its earlier position.
        holder.itemView.setTag(item);
    }

    public interface ShipArchivesItemClickListener {
        void onItemClick(View view, ShipApply item);
    }
}
