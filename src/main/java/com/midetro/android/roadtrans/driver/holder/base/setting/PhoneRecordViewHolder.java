/*
 * Keeps a list item's generated binding, made once, for the adapter to reuse on every rebind.
 */
package com.midetro.android.roadtrans.driver.holder.base.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemPhoneRecordBinding;

/**
 * @title 通讯录记录布局项Holder
 * @describe 用于保存页面控件用
 */
public class PhoneRecordViewHolder extends RecyclerView.ViewHolder
{
    /** binding对象 **/
    public ListItemPhoneRecordBinding binding = null;

    /** 构造器 **/
    public PhoneRecordViewHolder(View itemView)
    {
        super(itemView);

        binding = ListItemPhoneRecordBinding.bind(itemView);
    }
    /**
     * Returns the same object as the public field, set only in the constructor.
     */
    public ListItemPhoneRecordBinding getBinding() {return binding;}
}
