/*
 * Shows a growing list of places, each row giving its name and three yes/no flags (loaded, port,
 * train) in green or red, with backgrounds alternating by row parity.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferSearchWritePlaceViewHolder;

import app.core.Global;
import app.transport.model2.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public class OfferSearchWritePlaceRecyclerAdapter extends RecyclerView.Adapter<OfferSearchWritePlaceViewHolder> {
    public List<PlaceItem> items = new ArrayList<>();

    /**
     * Null is ignored. Items are appended, and the range notified starts at the previous size with the batch size.
     */
    public void addItems(List<PlaceItem> placeItems) {
        if (placeItems != null) {
            int start = items.size();
            items.addAll(placeItems);

            notifyItemRangeInserted(start, placeItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OfferSearchWritePlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_search_writeplace, parent, false);
        return new OfferSearchWritePlaceViewHolder(view);
    }

    public void clearItems() {
        items.clear();
        // Every row is gone, so a full refresh is notified instead of a range.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OfferSearchWritePlaceViewHolder holder, int position) {
        // 背景颜色
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }

        PlaceItem placeItem = items.get(position);
        holder.nameText.setText(placeItem.getName());

        // 是否装卸货
        if ("1".equals(placeItem.getLoadedFlag())) {
            holder.loadedText.setText("具有");
            // Colours are read through the application context held by Global rather than the
            // holder's view.
            holder.loadedText.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
        } else {
            holder.loadedText.setText("不具有");
            holder.loadedText.setTextColor(Global.getContext().getResources().getColor(R.color.red));
        }

        // 是否港口
        if ("1".equals(placeItem.getPortFlag())) {
            holder.portText.setText("具有");
            holder.portText.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
        } else {
            holder.portText.setText("不具有");
            holder.portText.setTextColor(Global.getContext().getResources().getColor(R.color.red));
        }

        // 是否火站
        if ("1".equals(placeItem.getTrainFlag())) {
            holder.trainText.setText("具有");
            holder.trainText.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
        } else {
            holder.trainText.setText("不具有");
            holder.trainText.setTextColor(Global.getContext().getResources().getColor(R.color.red));
        }
    }
}
