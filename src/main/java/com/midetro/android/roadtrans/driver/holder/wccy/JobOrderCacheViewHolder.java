/*
 * Wraps one cached order list item in its data binding. The two setters write bound layout
 * variables, and the views refresh once the pending bindings run.
 */
package com.midetro.android.roadtrans.driver.holder.wccy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemWccyJobOrderCacheBinding;

/**
 * @describe 订单数据缓存ViewHolder
 */

public class JobOrderCacheViewHolder extends RecyclerView.ViewHolder {

    //数据绑定
    public ListItemWccyJobOrderCacheBinding binding;

    public JobOrderCacheViewHolder(View itemView) {
        super(itemView);

        binding = ListItemWccyJobOrderCacheBinding.bind(itemView);
    }

    public ListItemWccyJobOrderCacheBinding getBinding() {
        return binding;
    }

    /**
     * Writes the argument into the binding's remark variable.
     */
    public void setJobOrderStatus(String remark) {
        binding.setRemark(remark);
    }

    /**
     * Writes the argument into the binding's orderType variable.
     */
    public void setJobOrderNo(String orderNo) {
        binding.setOrderType(orderNo);
    }
}
