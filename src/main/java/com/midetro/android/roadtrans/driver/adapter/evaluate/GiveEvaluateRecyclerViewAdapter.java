/*
 * Shows the give-evaluation list, where each row is bound to one EvaluateItem from items and to
 * one EvaluateHandler that all rows share. The constructor makes the handler and each new holder
 * receives it, while the item is set again on every bind. addItems and clear change items and
 * notify the view.
 */
package com.midetro.android.roadtrans.driver.adapter.evaluate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.GiveEvaluateViewHolder;

import app.driver.task.navigation.EvaluateHandler;
import app.data.model.EvaluateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 给予评价列表的适配器
 */
public class GiveEvaluateRecyclerViewAdapter extends RecyclerView.Adapter<GiveEvaluateViewHolder> {

    public List<EvaluateItem> items = new ArrayList<>();

    public EvaluateHandler model = null;

    public GiveEvaluateRecyclerViewAdapter() {

        super();

        // One handler per adapter, and every holder created afterwards gets this same object.
        model = new EvaluateHandler();

    }

    @Override
    public GiveEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 创建新View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_give_evaluate, parent, false);
        GiveEvaluateViewHolder rtnViewHolder = new GiveEvaluateViewHolder(view);

        // 绑定数据
        rtnViewHolder.getBinding().setModel(model);

        return rtnViewHolder;

    }

    @Override
    public void onBindViewHolder(GiveEvaluateViewHolder holder, int position) {
        holder.getBinding().setItem(items.get(position));
        // hintLayout is reset to GONE on every bind, so a recycled holder starts with the hint
        // hidden whatever its last row left.
        holder.getBinding().hintLayout.setVisibility(View.GONE);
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

        // The index must lie in 0..size, end included, and the list must be non-null; otherwise
        // the call changes nothing and sends no notice.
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
