/*
 * Caches one route segment row: start and end city texts, a route spinner, a text listing
 * stations, and two text views that act as edit and delete buttons. Every widget is looked up once
 * in the constructor, so rebinding only updates these fields.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 路线节点的布局。此节点用于供用户选择路线方式。
 */
public class OfferRouteOTNodeViewHolder extends RecyclerView.ViewHolder {

    public TextView startCityText = null;
    public TextView endCityText = null;

    public Spinner routeSpinner = null;

    public TextView stationsText = null;
    public TextView editButton = null;
    public TextView deleteButton = null;

    public OfferRouteOTNodeViewHolder(View view) {
        super(view);

        startCityText = view.findViewById(R.id.list_item_offer_route_edit_ot_start_city_textview);
        endCityText = view.findViewById(R.id.list_item_offer_route_edit_ot_end_city_textview);

        // The spinner is kept so the adapter can give it entries and read the selection for each
        // segment.
        routeSpinner = view.findViewById(R.id.list_item_offer_route_edit_ot_route_spinner);

        stationsText = view.findViewById(R.id.list_item_offer_route_edit_ot_stations_text);
        // The edit and delete controls are declared as TextView, so click handling is attached to
        // plain text views rather than to Button widgets.
        editButton = view.findViewById(R.id.list_item_offer_route_edit_ot_edit_button);
        deleteButton = view.findViewById(R.id.list_item_offer_route_edit_ot_delete_button);
    }
}
