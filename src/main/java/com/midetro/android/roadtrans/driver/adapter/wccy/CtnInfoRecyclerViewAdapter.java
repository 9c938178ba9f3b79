/*
 * Shows goods items through data binding, with the public items list as the backing store.
 * insertItems adds a batch at a checked index and clearItems empties the list, and both notify the
 * adapter. onBindViewHolder hands the item at each position to the holder's binding. Rows have no
 * click handling.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.wccy.CtnInfoViewHolder;

import app.transport.joborder.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class CtnInfoRecyclerViewAdapter
        extends RecyclerView.Adapter<CtnInfoViewHolder> {

    /**
     * 待显示数据集
     */
    public List<GoodsItem> items = new ArrayList<>();

    /**
     * constructor
     *
     */
    public CtnInfoRecyclerViewAdapter() {
        super();
    }

    @Override
    public CtnInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_wccy_ctn_info, parent, false);

        return new CtnInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count reads items directly, so rows match the list only while it is changed through
        // the notifying methods.
        return items.size();
    }

    /**
     * 在特定的位置批量插入数据项
     *
     * @param index 插入位置
     * @param newItems 待插入的数据项
     */
    public void insertItems(int index, List<GoodsItem> newItems) {

        // validate
        if (index < 0 || index > items.size() || newItems == null) { return; }

        // insert
        items.addAll(index, newItems);

        // notify
        notifyItemRangeInserted(index, newItems.size());
    }

    /**
     * clear
     *
     */
    public void clearItems() {

        // clear
        items.clear();

        // notify
        notifyDataSetChanged();
    }

    /**
     * executePendingBindings applies the item at once, so a recycled row shows current values
     * before it is drawn.
     */
    @Override
    public void onBindViewHolder(CtnInfoViewHolder holder, int position) {

        // bind ctn info data
        holder.getBinding().setCtnInfo(items.get(position));

        // always execute
        holder.getBinding().executePendingBindings();
    }
}
