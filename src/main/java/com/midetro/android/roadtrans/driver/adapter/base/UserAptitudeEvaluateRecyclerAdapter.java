/*
 * Adapter for the company evaluations shown on the qualification page; it owns the list and
 * changes it through clear and addAll. Each row inflates a data-binding layout, and
 * onBindViewHolder hands the EvaluateItem to the binding rather than setting views one by one.
 */
package com.midetro.android.roadtrans.driver.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.UserAptitudeEvaluateShowViewHolder;

import app.data.model.EvaluateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司资质页面的评价列表适配器
 */
public class UserAptitudeEvaluateRecyclerAdapter extends RecyclerView.Adapter<UserAptitudeEvaluateShowViewHolder> {

    /** 评价列表 **/
    private final List<EvaluateItem> items = new ArrayList<>();

    /** 清空列表 **/
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** 追加评价 **/
    public void addAll(List<EvaluateItem> data) {
        items.addAll(data);
        // Appends to what is already shown; the whole list is redrawn, not just the new range.
        notifyDataSetChanged();
    }

    @Override
    public UserAptitudeEvaluateShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserAptitudeEvaluateShowViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_evaluate_show, parent, false));
    }

    @Override
    public void onBindViewHolder(UserAptitudeEvaluateShowViewHolder holder, int position) {
        // The layout's binding expressions fill the views from the evaluation.
        holder.getBinding().setEvaluation(items.get(position));
        // Applies the binding at once, so a recycled row does not briefly show the previous
        // evaluation.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
