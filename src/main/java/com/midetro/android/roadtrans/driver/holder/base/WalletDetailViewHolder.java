/*
 * Wraps a list item in its generated view binding, made once per holder, so the adapter reaches
 * the views through that binding.
 */
package com.midetro.android.roadtrans.driver.holder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemWalletCashCallBinding;

/**
 * @title 提现明细布局项Holder
 * @describe 用于保存提现明细布局项的UI控件
 */

public class WalletDetailViewHolder extends RecyclerView.ViewHolder
{
    /** binding对象 **/
    public ListItemWalletCashCallBinding binding = null;
    /** 构造器 **/
    public WalletDetailViewHolder(View itemView)
    {
        super(itemView);
        // bind throws if itemView lacks a view the binding requires.
        binding = ListItemWalletCashCallBinding.bind(itemView);
    }
    public ListItemWalletCashCallBinding getBinding() {return binding;}


}
