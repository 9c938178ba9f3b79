/*
 * Wraps one entrust display row in its generated binding, made once per holder, so refilling a
 * recycled row needs no further view lookups.
 */
package com.midetro.android.roadtrans.driver.holder.goods;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemMyEntrustShowBinding;

public class MyEntrustShowViewHolder extends RecyclerView.ViewHolder {
    public ListItemMyEntrustShowBinding binding = null;

    public MyEntrustShowViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ListItemMyEntrustShowBinding.bind(itemView);
    }

    public ListItemMyEntrustShowBinding getBinding() {
        return binding;
    }
}
