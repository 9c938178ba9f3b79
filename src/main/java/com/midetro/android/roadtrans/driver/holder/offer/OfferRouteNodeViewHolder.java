/*
 * Serves two row layouts with one holder class, chosen by the viewType the adapter passes in. Type
 * 0 holds only a node text, and any other type holds five sections, each with a layout and a
 * spinner. Only the fields for the chosen layout are looked up and the rest stay null, so binding
 * code must check the same view type before touching them.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class OfferRouteNodeViewHolder extends RecyclerView.ViewHolder {

    // node
    public TextView nodeText = null;

    // edit
    public LinearLayout ployLayout = null;
    public LinearLayout routeLayout = null;
    public LinearLayout bridgeLayout = null;
    public LinearLayout outLayout = null;
    public LinearLayout inLayout = null;

    public Spinner ploySpinner = null;
    public Spinner routeSpinner = null;
    public Spinner bridgeSpinner = null;
    public Spinner outSpinner = null;
    public Spinner inSpinner = null;

    /**
     * viewType must match the layout that produced the view. Passing 0 for an edit row, for
     * example, leaves all ten edit fields null, and nodeText is null too because that layout has
     * no node id.
     */
    public OfferRouteNodeViewHolder(View view, int viewType) {
        super(view);

        // 0 为节点布局，其余为编辑布局
        if(viewType == 0) {

            // On this branch every layout and spinner field keeps its null default.
            nodeText = view.findViewById(R.id.list_item_offer_route_node_textView);


        } else {

            // Layouts and spinners come in five pairs that match by name (ploy, route, bridge,
            // out, in); on this branch nodeText stays null.
            ployLayout = view.findViewById(R.id.list_item_offer_route_edit_ploy_layout);
            routeLayout = view.findViewById(R.id.list_item_offer_route_edit_route_layout);
            bridgeLayout = view.findViewById(R.id.list_item_offer_route_edit_bridge_layout);
            outLayout = view.findViewById(R.id.list_item_offer_route_edit_out_layout);
            inLayout = view.findViewById(R.id.list_item_offer_route_edit_in_layout);

            ploySpinner = view.findViewById(R.id.list_item_offer_route_edit_ploy_spinner);
            routeSpinner = view.findViewById(R.id.list_item_offer_route_edit_route_spinner);
            bridgeSpinner = view.findViewById(R.id.list_item_offer_route_edit_bridge_spinner);
            outSpinner = view.findViewById(R.id.list_item_offer_route_edit_out_spinner);
            inSpinner = view.findViewById(R.id.list_item_offer_route_edit_in_spinner);
        }
    }
}
