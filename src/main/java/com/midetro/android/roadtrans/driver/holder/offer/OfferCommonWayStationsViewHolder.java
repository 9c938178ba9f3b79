/*
 * Keeps the single check box of a recycled list row, found once at construction.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class OfferCommonWayStationsViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox = null;

    public OfferCommonWayStationsViewHolder(View view) {
        super(view);

        // A layout without this id leaves the field null.
        checkBox = view.findViewById(R.id.list_item_offer_common_way_stations_checkbox);
    }
}
