/*
 * Wraps a list item in its generated view binding, so an adapter reaches the item's views through
 * one object made once per holder.
 */
package com.midetro.android.roadtrans.driver.holder.declare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemConfirmDeclareBinding;

/**
 * @title 生成任务-任务确认Holder
 * @describe 用于保存任务确认的ui控件
 */
public class ConfirmDeclareViewHolder extends RecyclerView.ViewHolder
{
    /** ViewBinding对象 **/
    public ListItemConfirmDeclareBinding binding = null;

    /** 构造器 **/
    public ConfirmDeclareViewHolder(View itemView)
    {
        super(itemView);

        // bind throws if itemView lacks a view the binding requires.
        binding = ListItemConfirmDeclareBinding.bind(itemView);
    }

    /** ViewBinding的get方法 **/
    public ListItemConfirmDeclareBinding getBinding() {return binding;}
}
