/*
 * Keeps the truck number and remark views of one batch dispatch vehicle row, found once when the
 * holder is made so recycled rows skip the lookup.
 */
package com.midetro.android.roadtrans.driver.holder.dispatch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class BatchDispatchVehicleListHolder extends RecyclerView.ViewHolder {

    public TextView truckNoText;
    public TextView remarkText;

    public BatchDispatchVehicleListHolder(@NonNull View itemView) {
        super(itemView);

        truckNoText = itemView.findViewById(R.id.list_item_batch_dispatch_vehicle_list_truck_no_textView);
        remarkText = itemView.findViewById(R.id.list_item_batch_dispatch_vehicle_list_remark_textView);
    }
}
