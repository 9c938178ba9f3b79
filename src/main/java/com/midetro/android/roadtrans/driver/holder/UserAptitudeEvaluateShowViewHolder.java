/*
 * Holds the data binding for one evaluation row on the user aptitude screen. The binding is
 * created once in the constructor and handed out by getBinding each time the row is recycled.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemEvaluateShowBinding;

public class UserAptitudeEvaluateShowViewHolder extends RecyclerView.ViewHolder {

    public ListItemEvaluateShowBinding binding = null;

    public UserAptitudeEvaluateShowViewHolder(View itemView) {
        super(itemView);
        binding = ListItemEvaluateShowBinding.bind(itemView);
    }

    public ListItemEvaluateShowBinding getBinding() {
        return binding;
    }
}
