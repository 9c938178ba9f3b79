/*
 * Shows a unit's common phone numbers as a RecyclerView list backed by an in-memory list of
 * RemarkRecord. Each row is inflated from list_item_phone_record and filled through data binding
 * in onBindViewHolder. The add, remove and clear methods change the list and then send the
 * matching notify call, so the view stays in step. A click listener set before rows are created
 * receives the whole list and the clicked holder, and must work out the position itself.
 */
package com.midetro.android.roadtrans.driver.adapter.base.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.base.setting.PhoneRecordViewHolder;

import app.listener.ItemClickListener;
import fleet.model.info.RemarkRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位常用号码Item适配器
 */
public class PhoneRecordRecyclerViewAdapter extends RecyclerView.Adapter<PhoneRecordViewHolder> {

    // 数据项列表
    private List<RemarkRecord> items = new ArrayList<>();

    // Item单击监听器
    private ItemClickListener<List<RemarkRecord>, PhoneRecordViewHolder> itemClickListener = null;

    @Override
    public PhoneRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        // 加载ItemView布局
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_phone_record, parent, false);

        final PhoneRecordViewHolder holder = new PhoneRecordViewHolder(view);

        // 如果设置了Item单击监听器，则触发Item单击事件回调
        if (itemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(items, holder);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PhoneRecordViewHolder holder, int position) {

        holder.getBinding().setRecord(items.get(position));
        // Applies the new record at once rather than on the next frame, so a recycled row does not
        // briefly show its previous record.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 增加单条记录
    public void addItem(int index, RemarkRecord item) {
        // An index equal to the size appends; a null item or an index out of range is ignored and
        // nothing is notified.
        if (index >= 0 && index <= items.size() && item != null) {
            items.add(index, item);
            notifyItemInserted(index);
        }
    }

    // 增加记录列表
    public void addItems(int index, List<RemarkRecord> items) {
        if (index >= 0 && index <= this.items.size() && items != null) {
            this.items.addAll(index, items);
            // Reports the range by the incoming list's size: adding 3 records at index 2 refreshes
            // positions 2 to 4.
            notifyItemRangeInserted(index, items.size());
        }
    }

    // 删除单条记录
    public void removeItem(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    // 取得所有数据项
    public List<RemarkRecord> getItems() {
        // Returns the live list, not a copy, so changes made through it skip the notify calls.
        return items;
    }

    // 清除所有记录
    public void clear() {
        items.clear();
        // Refreshes every row because the cleared positions are not reported one by one.
        notifyDataSetChanged();
    }

    /**
     * 设置Item单击事件监听器
     *
     * @param listener 单击事件监听器
     */
    public void setItemClickListener(ItemClickListener<List<RemarkRecord>, PhoneRecordViewHolder> listener) {
        this.itemClickListener = listener;
    }
}
