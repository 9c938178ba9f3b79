/*
 * Lists fee stations in order, one row per RouteStation name, with a down arrow leading to the
 * next row. addFeeStations appends stations and getFeeStations returns the backing list.
 * onBindViewHolder hides the arrow on the last row only.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferFeeStationViewHolder;

import app.transport.model2.RouteStation;

import java.util.ArrayList;
import java.util.List;

public class OfferFeeStationRecyclerAdapter extends RecyclerView.Adapter<OfferFeeStationViewHolder> {

    /**
     * getFeeStations returns this same list instance, so changes made through it reach the rows
     * without any notify call.
     */
    private List<RouteStation> feeStations = new ArrayList<>();

    @Override
    public int getItemCount() {
        return feeStations.size();
    }


    public void addFeeStations(List<RouteStation> items) {
        if (items != null) {
            feeStations.addAll(items);
            notifyItemRangeInserted(0, items.size());
        }
    }



    @Override
    public OfferFeeStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.list_item_offer_fee_station, parent, false);
        OfferFeeStationViewHolder holder = new OfferFeeStationViewHolder(viewItem);
        return holder;
    }


    public List<RouteStation> getFeeStations() {
        return feeStations;
    }

    @Override
    public void onBindViewHolder(@NonNull OfferFeeStationViewHolder holder, int position) {

        holder.feeStationText.setText(feeStations.get(position).getStationName());
        // True only for the final row, for example index 3 of 4 items.
        if (position + 1 == getItemCount()) {
            holder.feeStationDownImage.setVisibility(View.GONE); //隐藏最后一个项目的下箭头
        } else {
            // Visibility is restored here because holders are recycled: a view that was last may
            // be reused for a middle row.
            holder.feeStationDownImage.setVisibility(View.VISIBLE);
        }
    }
}
