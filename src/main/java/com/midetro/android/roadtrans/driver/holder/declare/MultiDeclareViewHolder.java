/*
 * Keeps the generated binding of a list item, created once from the constructor's view, for the
 * adapter to reuse on each rebind.
 */
package com.midetro.android.roadtrans.driver.holder.declare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemDeclareMultiBinding;

/**
 * @title 多货源Holder
 * @describe 多货源Holder
 */
public class MultiDeclareViewHolder extends RecyclerView.ViewHolder
{
    /** binding对象 **/
    public ListItemDeclareMultiBinding binding = null;

    /** 构造器 **/
    public MultiDeclareViewHolder(View itemView)
    {
        super(itemView);

        // bind throws if a required view is missing.
        binding = ListItemDeclareMultiBinding.bind(itemView);
    }

    public ListItemDeclareMultiBinding getBinding() {return binding;}
}
