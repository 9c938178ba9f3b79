/*
 * Binds one history vehicle row to its generated binding when the holder is built, so code that
 * fills the row reaches every view through the binding instead of looking views up.
 */
package com.midetro.android.roadtrans.driver.holder.dispatch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemHistoryDispatchVehicleBinding;

/**
 * 历史车辆, ViewHolder
 */
public class HistoryDispatchVehicleViewHolder extends RecyclerView.ViewHolder {

    public ListItemHistoryDispatchVehicleBinding binding;

    public HistoryDispatchVehicleViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ListItemHistoryDispatchVehicleBinding.bind(itemView);
    }

    public ListItemHistoryDispatchVehicleBinding getBinding() {
        return binding;
    }
}
