/*
 * Shows search-route results in a RecyclerView. Callers append pages with addItems or empty the
 * list with clearItems, and both redraw the whole list. Each row is inflated once and then rebound
 * through data binding to the SearchRouteItem at its position.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferSearchRouteViewHolder;

import app.transport.model2.SearchRouteItem;

import java.util.ArrayList;
import java.util.List;

public class OfferSerachRouteRecyclerAdapter extends RecyclerView.Adapter<OfferSearchRouteViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it is public, so any direct change
     * must be followed by a notify call or the display falls out of step.
     */
    public List<SearchRouteItem> items = new ArrayList<>();

    public void addItems(List<SearchRouteItem> items) {
        // A null list is ignored, leaving both the items and the display unchanged.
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
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public OfferSearchRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载条目布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_search_route,parent,false);

        // 创建 ViewHolder
        final OfferSearchRouteViewHolder holder = new OfferSearchRouteViewHolder(itemView);

        // 配置 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(OfferSearchRouteViewHolder holder, int position) {
        holder.getBinding().setSearchRoute(this.items.get(position));
        // Forces the binding to apply now, so a recycled row does not show the previous item's
        // values until the next frame.
        holder.getBinding().executePendingBindings();
    }
}
