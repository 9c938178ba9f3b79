/*
 * Holds the generated data binding for one linked bill-of-lading selection row. bind runs once
 * here, and getBinding returns that same instance on every later call.
 */
package com.midetro.android.roadtrans.driver.holder.wccy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemWccyLinkShippingNoteInfoBinding;

/**
 * @describe 关联提单列表ViewHolder
 */
public class LinkShippingNoteSelectViewHolder extends RecyclerView.ViewHolder {

    //数据绑定
    public ListItemWccyLinkShippingNoteInfoBinding binding = null;

    public LinkShippingNoteSelectViewHolder(View itemView) {
        super(itemView);

        // Replaces the null initial value before any caller can read the field.
        binding = ListItemWccyLinkShippingNoteInfoBinding.bind(itemView);

    }

    public ListItemWccyLinkShippingNoteInfoBinding getBinding() {
        return binding;
    }

}
