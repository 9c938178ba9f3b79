/*
 * Shows the received-evaluation list in a RecyclerView, with one data-bound row for each
 * EvaluateItem in items. Callers fill the list with addItems and empty it with clear, and both
 * tell the RecyclerView about the change.
 */
package com.midetro.android.roadtrans.driver.adapter.evaluate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.GetEvaluateViewHolder;

import app.data.model.EvaluateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价列表的适配器
 */
public class GetEvaluateRecyclerViewAdapter extends RecyclerView.Adapter<GetEvaluateViewHolder> {

    public List<EvaluateItem> items = new ArrayList<>();

    @Override
    public GetEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_get_evaluate, parent, false);

        return new GetEvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GetEvaluateViewHolder holder, int position) {
        // executePendingBindings applies the new item at once, so a recycled row does not show the
        // previous row's data until the next frame.
        holder.getBinding().setItem(items.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 向列表中追加评价数组
     */
    public void addItems(int position, List<EvaluateItem> evaluate) {

        // The index must lie in 0..size, end included. With 10 items, addItems(10, five items)
        // appends them at 10 to 14 and notifies that range. Index 11, or a null list, is ignored
        // without any notice.
        if (position >= 0 && position <= items.size() && evaluate != null) {
            items.addAll(position, evaluate);
            notifyItemRangeInserted(position, evaluate.size());
        }

    }

    /**
     * 清空列表并通知更新
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

}
