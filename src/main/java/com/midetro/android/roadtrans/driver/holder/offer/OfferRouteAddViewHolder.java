/*
 * Caches the controls of one route-building row: a city label, a lower section view and two image
 * buttons. All lookups run once when the holder is created.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class OfferRouteAddViewHolder extends RecyclerView.ViewHolder {

    public TextView cityText = null;
    public View downLayout = null;
    public ImageButton deleteOrOkButton = null;
    public ImageButton addButton = null;

    public OfferRouteAddViewHolder(View view) {
        super(view);

        cityText = view.findViewById(R.id.list_item_offer_route_add_city_textView);
        // downLayout is typed as plain View, so the view at this id can be any widget type without
        // a cast.
        downLayout = view.findViewById(R.id.list_item_offer_route_add_down_layout);
        deleteOrOkButton = view.findViewById(R.id.list_item_offer_route_add_delete_or_ok_imageButton);
        addButton = view.findViewById(R.id.list_item_offer_route_add_add_imageButton);
    }
}
