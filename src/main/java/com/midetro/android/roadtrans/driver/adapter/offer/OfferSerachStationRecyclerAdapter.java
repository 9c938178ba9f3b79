/*
 * Shows station search results in a RecyclerView. addItems appends and clearItems empties, each
 * followed by a full redraw. Rows are rebound through data binding to the SearchStation at their
 * position.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferSearchStationViewHolder;

import app.transport.model2.SearchStation;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点查询结果列表适配器
 */
public class OfferSerachStationRecyclerAdapter extends RecyclerView.Adapter<OfferSearchStationViewHolder> {

    /**
     * Public backing list for getItemCount and onBindViewHolder; changing it directly needs a
     * notify call afterwards.
     */
    public List<SearchStation> items = new ArrayList<>();

    public void addItems(List<SearchStation> items) {
        // A null argument is skipped without touching the list or the display.
        if (items != null) {
            this.items.addAll(items);

            // 全体更新
            this.notifyDataSetChanged();
        }
    }

    public void clearItems() {
        this.items.clear();

        // 全体更新
        this.notifyDataSetChanged();
    }

   @Override
    public OfferSearchStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 加载条目布局
       View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_search_station,parent,false);

       // 创建 ViewHolder
       final OfferSearchStationViewHolder holder = new OfferSearchStationViewHolder(itemView);
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
           }
       });

       return holder;
    }

    @Override
    public void onBindViewHolder(OfferSearchStationViewHolder holder, int position) {
        holder.getBinding().setSearchStation(this.items.get(position));
        // Applies the binding at once so a reused row never briefly shows the station it held
        // before.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
