/*
 * Wraps one route search result row in its generated view binding, created once per holder.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemOfferSearchRouteBinding;

public class OfferSearchRouteViewHolder extends RecyclerView.ViewHolder {

    public ListItemOfferSearchRouteBinding binding = null;

    public OfferSearchRouteViewHolder(View view)
    {
        super(view);

        // bind() attaches to the inflated row, so the view must come from the matching layout.
        binding = ListItemOfferSearchRouteBinding.bind(view);
    }

    /**
     * Returns the instance stored by the constructor.
     */
    public ListItemOfferSearchRouteBinding getBinding()
    {
        return binding;
    }
}
