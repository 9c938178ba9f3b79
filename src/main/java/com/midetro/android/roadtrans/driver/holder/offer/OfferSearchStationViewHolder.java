/*
 * Wraps one station search result row in its generated view binding, created once per holder.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemOfferSearchStationBinding;

public class OfferSearchStationViewHolder extends RecyclerView.ViewHolder {

    public ListItemOfferSearchStationBinding binding = null;

    public OfferSearchStationViewHolder(View view)
    {
        super(view);

        // bind() attaches to the inflated row, so the view must come from the matching layout.
        binding = ListItemOfferSearchStationBinding.bind(view);
    }

    /**
     * Returns the same binding held in the public field.
     */
    public ListItemOfferSearchStationBinding getBinding()
    {
        return binding;
    }
}
