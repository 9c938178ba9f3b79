/*
 * RecyclerView adapter for declarations awaiting confirmation, holding TransportTask rows in a
 * public list. Each row is a data-binding layout, and onBindViewHolder sets the task and applies
 * it at once. A tap hands the whole list and the tapped holder to itemClickListener. insertItems
 * adds a batch at an index with a range notification, and clear empties the list.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.declare.ConfirmDeclareViewHolder;

import app.dispatch.task.TransportTask;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报确认列表适配器
 */
public class ConfirmDeclareRecyclerViewAdapter extends RecyclerView.Adapter<ConfirmDeclareViewHolder> {

    /** 待显示数据集 **/
    public List<TransportTask> items = new ArrayList<>();

    /** 项目点击监听器 **/
    public ItemClickListener<List<TransportTask>, ConfirmDeclareViewHolder> itemClickListener = null;

    public void setItemClickListener(ItemClickListener<List<TransportTask>, ConfirmDeclareViewHolder> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ConfirmDeclareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_confirm_declare, parent, false);
        final ConfirmDeclareViewHolder holder = new ConfirmDeclareViewHolder(view);
        // The click handler is set once per holder, when it is created, and reads
        // itemClickListener at tap time, so a listener set later still works.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items, holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmDeclareViewHolder holder, int position) {
        holder.getBinding().setItem(items.get(position));
        // Forces the binding now, so a recycled row shows the new task at once.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** 在特定的位置批量插入数据项 **/
    public void insertItems(int index, List<TransportTask> adds) {
        // An out-of-range index, a null batch or an empty batch is ignored; the index may equal
        // the size, which appends.
        if (index < 0 || index > items.size() || adds == null || adds.isEmpty()) { return; }
        items.addAll(index, adds);
        notifyItemRangeInserted(index, adds.size());
    }

    /** 清空数据集 **/
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
