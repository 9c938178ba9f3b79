/*
 * Caches the text label and the down-arrow image of a list row, looked up once in the constructor
 * so each rebind only updates these two views.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class OfferFeeStationViewHolder extends RecyclerView.ViewHolder {

    public TextView feeStationText = null;
    public ImageView feeStationDownImage = null;

    public OfferFeeStationViewHolder(View view) {
        super(view);

        // Both ids must exist in the inflated row layout; a missing id leaves its field null.
        feeStationText = view.findViewById(R.id.list_item_offer_fee_station_textView);
        feeStationDownImage = view.findViewById(R.id.list_item_offer_fee_station_down_imageView);
    }
}
