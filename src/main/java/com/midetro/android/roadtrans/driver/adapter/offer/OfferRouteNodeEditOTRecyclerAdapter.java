/*
 * Backs an editable list of RouteOrder legs, each with a start city, an end city, a route spinner
 * and a way-station text. Choosing a city through NameClickListener or CodeClickListener calls
 * loadSpinner. loadSpinner fetches route options for the start/end pair and caches a spinner
 * adapter under "route0" + start + end. Picking a spinner entry other than the first calls
 * loadNodeNames, which fetches that route's stations into the row's extra text. The edit button
 * starts OfferCommonWayStationsActivity and passes the row position as the request code.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.offer.OfferCommonWayStationsActivity;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteOTNodeViewHolder;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.popup.FilterPopup;
import app.trade.query.RouteSearchTask;
import app.trade.query.TransportRouteListTask;
import app.transport.model2.RouteOrder;
import app.transport.model2.RouteStation;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfferRouteNodeEditOTRecyclerAdapter extends RecyclerView.Adapter<OfferRouteOTNodeViewHolder> {

    /**
     * Static, so all instances share this field and each constructor call replaces it; the edit
     * button starts the stations screen from it.
     */
    public static Activity activity = null;                                    // Context
    public List<RouteOrder> items = new ArrayList<>();                         // 运输路线数据
    /**
     * Keyed by "route0" + start city + end city. loadSpinner puts new adapters into this map, so
     * setSpinnerAdapters must supply a writable map before any city is chosen.
     */
    public Map<String, ArrayAdapter<TextValue>> spinnerAdapters = null;        // Spinner Adapter 使用的数据
    public FilterPopup cityPicker = null;                                      // 装货地、卸货地选择弹窗

    public OfferRouteNodeEditOTRecyclerAdapter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OfferRouteOTNodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_offer_route_edit_ot, parent, false);

        final OfferRouteOTNodeViewHolder holder = new OfferRouteOTNodeViewHolder(view);

        // 小省市区City选择
        // - 装货端
        if (cityPicker == null) cityPicker = new FilterPopup(parent.getContext());
        holder.startCityText.setOnClickListener(new NameClickListener(this, holder));
        // - 卸货端
        holder.endCityText.setOnClickListener(new CodeClickListener(this, holder));

        // Spinner / 途径点选择
        holder.routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Held per holder, so a repeated callback for the entry already handled is ignored.
            private String lastValue = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String currentValue = ((TextValue) holder.routeSpinner.getSelectedItem()).getValue();
                if (currentValue.equals(this.lastValue) != true) {
                    this.lastValue = currentValue;
                    // Position 0 loads no stations. Every new choice, including 0, is saved as the
                    // row's extraCount, which onBindViewHolder restores as the selection.
                    if (position != 0) {
                        loadNodeNames(holder, currentValue);
                    }
                    OfferRouteNodeEditOTRecyclerAdapter.this.items.get(holder.getAdapterPosition()).setExtraCount(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 编辑按钮
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OfferCommonWayStationsActivity.class);
                // The row's current stations text goes to the stations screen, and the row
                // position serves as the request code.
                intent.putExtra("station_list_tag", holder.stationsText.getText());
                intent.putExtra("is_show_all", "0");
                activity.startActivityForResult(intent, holder.getAdapterPosition());
            }
        });

        // 删除按钮
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the delete hits the row the holder shows
                // now.
                removeItem(holder.getAdapterPosition());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(OfferRouteOTNodeViewHolder holder, int position) {
        String startCity = this.items.get(position).getStartCity(); // start
        String endCity = this.items.get(position).getEndCity(); // end
        holder.startCityText.setText(startCity);
        holder.endCityText.setText(endCity);
        // The adapter is looked up with the same key loadSpinner stores under. A pair with nothing
        // cached yields null, which leaves the spinner empty.
        if (spinnerAdapters != null) holder.routeSpinner.setAdapter(spinnerAdapters.get("route0" + startCity + endCity));
        if (this.items != null) {
            holder.routeSpinner.setSelection(items.get(position).getExtraCount(), false);
            holder.stationsText.setText(items.get(position).getExtraText());
        }
    }

    // Extra function
    // 1. insert
    public void insertItem(int index, RouteOrder data) {
        // An index equal to size appends. An index out of range or null data is ignored.
        if (index >= 0 && index <= this.items.size() && data != null) {
            this.items.add(index, data);
            this.notifyItemInserted(index);
        }
    }

    // 2. replace
    public void replaceItems(List<RouteOrder> data) {
        // A null or empty list keeps the current rows. The old size is announced as removed before
        // the clear, and the new size as inserted after it.
        if (data != null && !data.isEmpty()) {
            // 直接清空并填入
            this.notifyItemRangeRemoved(0, this.items.size());
            this.items.clear();
            this.items.addAll(data);
            this.notifyItemRangeInserted(0, data.size());
        }
    }

    // 3. remove
    public void removeItem(int index) {
        if (index >= 0 && index < this.items.size()) {
            // 只允许删除范围内
            this.items.remove(index);
            this.notifyItemRemoved(index);
        }
    }

    // 4. spinner adapters
    public void setSpinnerAdapters(Map<String, ArrayAdapter<TextValue>> adapters) {
        this.spinnerAdapters = adapters;
    }

    // 5. Query
    public List<RouteOrder> getItems() { return items; }

    public final void loadNodeNames(final OfferRouteOTNodeViewHolder holder, final String spinnerSelectedValue) {

        // The RouteOrder is captured now, so the reply updates the row that asked even if rows
        // move meanwhile.
        final RouteOrder order = items.get(holder.getAdapterPosition());
        ApiRequest nodeNameRequest = new TransportRouteListTask();
        nodeNameRequest.setResultCallback(new ResultCallback<List<RouteStation>>() {
            @Override
            public void onResult(boolean completed, List<RouteStation> data) {
                if (completed && data != null) {
                    // Names are joined with a trailing semicolon, and the last one is cut only for
                    // display. For example, stations A and B are stored as "A;B;" and shown as
                    // "A;B".
                    String nodeNames = "";
                    for (RouteStation sto : data) {
                        String code = sto.getCode();
                        // 跳过这两个固定站点编码
                        if (!(code.equals("100189") || code.equals("BE766396B4574250BF80AD01E621DEAF"))){
                            nodeNames += (sto.getName() + ";");
                        }
                    }
                    // If the list is empty or every station is skipped, neither the model nor the
                    // text changes, so the previous stations stay visible. The names go to the
                    // asking row, and to the holder only while it still shows that row.
                    if (!nodeNames.isEmpty()) {
                        order.setExtraText(nodeNames);
                        if (items.indexOf(order) == holder.getAdapterPosition()) holder.stationsText.setText(nodeNames.substring(0, nodeNames.length()-1));
                    }
                }
            }
        });
        nodeNameRequest.execute(spinnerSelectedValue, "O");
    }

    public final void loadSpinner(final OfferRouteOTNodeViewHolder holder, final String start, final String end, final String car) {
        // The RouteOrder is captured before the request so the reply is tied to this row rather
        // than to a position.
        final RouteOrder order = items.get(holder.getAdapterPosition());
        ApiRequest holder$spinnerLoader = new RouteSearchTask();
        // The spinner is emptied while the request runs. On success the new adapter is cached
        // under its key and the asking row's selection is reset to index 0; the holder takes the
        // adapter only while it still shows that row.
        holder.routeSpinner.setAdapter(null);
        holder$spinnerLoader.setResultCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean completed, List<TextValue> data) {
                if (completed && data != null) {
                    // The key matches the lookup in onBindViewHolder, so any later bind of a row
                    // with this start/end pair reuses this adapter.
                    spinnerAdapters.put("route0" + start + end, new ArrayAdapter<>(holder.itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, data));
                    order.setExtraCount(0);
                    if (items.indexOf(order) == holder.getAdapterPosition()) holder.routeSpinner.setAdapter(spinnerAdapters.get("route0" + start + end));
                }
            }

        });
        // car may be null; both select listeners pass null.
        holder$spinnerLoader.execute(start, end, "0", car);
    }

}
