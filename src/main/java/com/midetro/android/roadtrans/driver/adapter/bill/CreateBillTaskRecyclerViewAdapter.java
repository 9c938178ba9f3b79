/*
 * Shows deal details as a list the user taps to select or deselect rows when creating a bill task.
 * The selection is a map keyed by adapter position and used as a set. onBindViewHolder reads it to
 * bind each row's selected flag. Each tap toggles the key, redraws that row and tells the
 * selection listener whether anything is still selected. Keys are positions, and addItems does not
 * shift them when it inserts items before them.
 */
package com.midetro.android.roadtrans.driver.adapter.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.CreateBillTaskViewHolder;

import app.res.callback.ResultCallback;
import app.res.callback.ResultProvider;
import app.transport.deal.DealDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateBillTaskRecyclerViewAdapter extends RecyclerView.Adapter<CreateBillTaskViewHolder> implements ResultProvider<Boolean> {

    // 数据项列表
    private List<DealDetail> items = new ArrayList<>();
    // 选中项
    private Map<Integer, Void> selectedPositions = new HashMap<>();
    // 选中项的变化监听
    private ResultCallback<Boolean> selectionListener = null;

    @Override
    public CreateBillTaskViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        final Context context = parent.getContext();

        // 加载ItemView布局
        final View view = LayoutInflater.from(context).inflate(R.layout.list_item_create_bill_task, parent, false);

        final CreateBillTaskViewHolder holder = new CreateBillTaskViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A holder that is being removed or not yet laid out has no position, so the tap
                // is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                if (selectedPositions.containsKey(holder.getAdapterPosition()))
                    selectedPositions.remove(holder.getAdapterPosition());
                else
                    selectedPositions.put(holder.getAdapterPosition(), null);

                notifyItemChanged(holder.getAdapterPosition());

                // Reports true while at least one row is selected and false once the last one is
                // deselected.
                if (selectionListener != null)
                    selectionListener.onResult(!selectedPositions.isEmpty());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CreateBillTaskViewHolder holder, int position) {

        holder.getBinding().setItem(items.get(position));
        holder.getBinding().setSelected(selectedPositions.containsKey(position));

        // 执行挂起的绑定
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 增加记录列表
    public void addItems(int index, List<DealDetail> items) {
        if (index >= 0 && index <= this.items.size() && items != null) {
            this.items.addAll(index, items);
            this.notifyItemRangeInserted(index, items.size());
        }
    }

    // 取得所有数据项
    public List<DealDetail> getItems() {
        return items;
    }

    // 取得所有选中的项
    public Set<Integer> getSelectedKeys() {
        // Returns a live view of the map's keys, so it changes with later taps and with clear.
        return selectedPositions.keySet();
    }

    // 清除所有记录
    public void clear() {
        items.clear();
        // Clearing the selection along with the items keeps old positions from marking rows of
        // later data.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    // 选中项变化监听器
    public void setSelectionListener(ResultCallback<Boolean> listener) {
        this.selectionListener = listener;
    }
}
