/*
 * Holds the generated data binding for one new bill work order item, so an adapter can set bound
 * values through the binding instead of finding views.
 */
package com.midetro.android.roadtrans.driver.holder.wccy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemWccyBillInfoCreateBinding;

/**
 * @describe 计费单新增工单信息ViewHolder
 */

public class BillCreateViewHolder extends RecyclerView.ViewHolder {

    //数据绑定
    public ListItemWccyBillInfoCreateBinding binding = null;

    public BillCreateViewHolder(View itemView) {
        super(itemView);

        // bind expects itemView to come from the matching layout.
        binding = ListItemWccyBillInfoCreateBinding.bind(itemView);
    }

    public ListItemWccyBillInfoCreateBinding getBinding() {
        return binding;
    }

}
