/*
 * Backs a RecyclerView of CityConsignee stops used to build a route. Enabled items use the normal
 * layout with an add button. Disabled items use the edit layout, whose city text opens a
 * province-city-district picker inside one shared FilterPopup. Click callbacks receive the whole
 * list and the clicked holder, so the caller decides what to change through insertItem, removeItem
 * or replaceItems. Each of those methods sends the matching notify call.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteAddViewHolder;

import app.api.request.CitySelectView;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.popup.FilterPopup;
import app.transport.model2.CityConsignee;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑运输路线（添加） - RecyclerView Adapter
 */
public class OfferRouteAddRecyclerAdapter extends RecyclerView.Adapter<OfferRouteAddViewHolder> {

    /**
     * getItems and both click callbacks hand out this same list, so any change made outside the
     * adapter needs its own notify call.
     */
    public List<CityConsignee> items = new ArrayList<>();                          // 城市列表数据
    /**
     * Created by the first onCreateViewHolder call from the parent's context, then shared by every
     * row's picker.
     */
    public FilterPopup cityPicker = null;                                          // 小省市区picker
    /**
     * Both callbacks are read only when a holder is created, so a holder created before a listener
     * was set never gets that listener.
     */
    public ItemClickListener<List<CityConsignee>, OfferRouteAddViewHolder> normalClickListener = null;   // 行 + 点击事件回调
    public ItemClickListener<List<CityConsignee>, OfferRouteAddViewHolder> editClickListener = null;     // 行 x 点击事件回调

    @Override
    public int getItemViewType(int position) {
        // Type 0 (enabled) selects the normal layout with an add button; type 1 (disabled) selects
        // the edit layout with a city picker.
        return items.get(position).isEnabled() ? 0 : 1;
    }

    public void setNormalClickListener(ItemClickListener<List<CityConsignee>, OfferRouteAddViewHolder> listener) {
        this.normalClickListener = listener;
    }

    public void setEditClickListener(ItemClickListener<List<CityConsignee>, OfferRouteAddViewHolder> listener)
    {
        this.editClickListener = listener;
    }

    // - insert
    public void insertItem(int index, CityConsignee data) {

        // An index equal to size appends. An index out of range or null data is ignored without
        // any notify call.
        if (index >= 0 && index <= items.size() && data != null) {
            items.add(index, data);
            notifyItemInserted(index);
        }

    }

    public void replaceItems(List<CityConsignee> data) {

        // A null or empty list leaves the current items in place, so this method cannot clear the
        // list. For example, with 3 old items and 5 new ones, removal of 0..3 is announced before
        // the clear and insertion of 0..5 after it.
        if (data != null && !data.isEmpty()) {
            // 直接清空并填入
            notifyItemRangeRemoved(0, items.size());
            items.clear();
            items.addAll(data);
            notifyItemRangeInserted(0, data.size());
        }

    }

    // - remove
    public void removeItem(int index) {

        // Only existing positions can be removed; any other index does nothing.
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
        }

    }

    // - Query
    public List<CityConsignee> getItems() {

        return items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OfferRouteAddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_offer_route_add_child_normal, parent, false);

            final OfferRouteAddViewHolder holder = new OfferRouteAddViewHolder(view);
            // Built here because the parent is the first place a context is available.
            if (this.cityPicker == null) this.cityPicker = new FilterPopup(parent.getContext());

            if (this.editClickListener != null) {
                holder.deleteOrOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editClickListener.onItemClick(items, holder);
                    }
                });
            }
            if (viewType == 0 && this.normalClickListener != null){
                holder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        normalClickListener.onItemClick(items, holder);
                    }
                });
            }
            return holder;
        }
        else {

            // 装载视图
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_offer_route_add_child_edit, parent, false);

            final OfferRouteAddViewHolder holder = new OfferRouteAddViewHolder(view);

            if (this.cityPicker == null) this.cityPicker = new FilterPopup(parent.getContext());

            if (viewType == 1)
            {
                // 小省市县选择
                holder.cityText.setOnClickListener(new View.OnClickListener() {
                    // One picker per edit holder, created on its first click and kept for later
                    // clicks.
                    private CitySelectView picker = null;

                    @Override
                    public void onClick(View v) {
                        if (picker == null) {
                            picker = new CitySelectView(v.getContext(), CitySelectView.Level.PROVINCE_CITY_DISTRICT);
                            picker.setListener(new Loader.ResultCallback<View, NamedValue>() {
                                @Override
                                public void onResult(NamedValue data) {
                                    holder.cityText.setText(data.getText());
                                    // The position is read when the choice arrives, so the city
                                    // goes to whichever item the holder shows at that moment.
                                    items.get(holder.getAdapterPosition()).setCity(data.getText());
                                    cityPicker.dismissPopup();
                                }
                            }
                            );
                        }
                        // Every row uses the one shared popup, and showBelow anchors it to the
                        // tapped city text.
                        cityPicker.showBelow(v, picker.getView());
                    }

                });
            }
            if (this.editClickListener != null) {
                holder.deleteOrOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editClickListener.onItemClick(items, holder);
                    }
                });
            }

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(OfferRouteAddViewHolder holder, int position) {

        // Arrow and delete visibility depend only on position. With 3 items, position 0 shows the
        // arrow but no delete, position 1 shows both, and position 2 shows neither. A single item
        // shows neither.
        holder.cityText.setText(this.items.get(position).getCity());

        // Down Layout
        if (position == this.getItemCount() - 1) {
            // 最后一项不显示向下箭头
            holder.downLayout.setVisibility(View.GONE);
        } else {
            holder.downLayout.setVisibility(View.VISIBLE);
        }

        // Delete Button
        if (position != 0 && position != this.getItemCount() - 1) {
            // 除起始结束可删除
            holder.deleteOrOkButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteOrOkButton.setVisibility(View.GONE);
        }

        // Add Button
        if (holder.getItemViewType() == 0) {
            // The add button follows the view type, not the position.
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.GONE);
        }
    }

}
