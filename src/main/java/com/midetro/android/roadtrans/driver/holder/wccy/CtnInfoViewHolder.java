/*
 * Wraps one container count list item in its generated data binding, which is created once per
 * holder and reused each time RecyclerView rebinds the row.
 */
package com.midetro.android.roadtrans.driver.holder.wccy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemWccyCtnInfoBinding;

/**
 * @describe 箱量信息列表ViewHolder
 */

public class CtnInfoViewHolder extends RecyclerView.ViewHolder {

    //数据绑定
    public ListItemWccyCtnInfoBinding binding;

    public CtnInfoViewHolder(View itemView) {
        super(itemView);

        // itemView must be inflated from the matching layout.
        binding = ListItemWccyCtnInfoBinding.bind(itemView);
    }

    public ListItemWccyCtnInfoBinding getBinding() {
        return binding;
    }

}
