/*
 * Holds one selection list row and reaches its child views through a generated view binding, which
 * is created once when the holder is built.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemCreateOfferSelectDispatchBinding;

/**
 * 派车报价选择列表项的holder。
 */
public class CreateOfferSelectViewHolder extends RecyclerView.ViewHolder {

    /**
     * 页面部件。
     */
    public ListItemCreateOfferSelectDispatchBinding binding = null;

    public CreateOfferSelectViewHolder(View view) {
        super(view);
        // bind() attaches to the row view that is already inflated, so the view must come from the
        // layout this binding was generated for.
        binding = ListItemCreateOfferSelectDispatchBinding.bind(view);
    }

    // 获取布局文件绑定
    public ListItemCreateOfferSelectDispatchBinding getBinding()
    {
        return binding;
    }
}
