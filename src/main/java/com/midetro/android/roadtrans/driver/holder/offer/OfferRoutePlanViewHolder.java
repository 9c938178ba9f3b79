/*
 * Wraps one route plan row in its generated view binding, made once in the constructor.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemOfferRoutePlanBinding;

public class OfferRoutePlanViewHolder extends RecyclerView.ViewHolder {

    public ListItemOfferRoutePlanBinding binding = null;

    public OfferRoutePlanViewHolder(View view)
    {
        super(view);

        // bind() works on the view that is already inflated and does not inflate a new one.
        binding = ListItemOfferRoutePlanBinding.bind(view);
    }

    /**
     * Returns the same instance held in the public field.
     */
    public ListItemOfferRoutePlanBinding getBinding()
    {
        return binding;
    }
}
