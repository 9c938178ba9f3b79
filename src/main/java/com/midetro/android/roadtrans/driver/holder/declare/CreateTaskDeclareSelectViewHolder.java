/*
 * Holds the generated binding of a list item, built once from the view passed to the constructor
 * and reused across rebinds.
 */
package com.midetro.android.roadtrans.driver.holder.declare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemDeclareCreateSelectDispatchBinding;

/**
 * @title 生成任务-选择申报项布局Holder
 * @describe 用于保存选择申报项布局中的UI控件
 */
public class CreateTaskDeclareSelectViewHolder extends RecyclerView.ViewHolder
{
    /** binding对象 **/
    public ListItemDeclareCreateSelectDispatchBinding binding = null;

    /** 构造器 **/
    public CreateTaskDeclareSelectViewHolder(View iview)
    {
        super(iview);

        // bind throws if iview lacks a view the binding requires, so a layout mismatch surfaces
        // when the holder is created.
        binding = ListItemDeclareCreateSelectDispatchBinding.bind(iview);
    }

    public ListItemDeclareCreateSelectDispatchBinding getBinding() {return binding;}
}
