/*
 * Caches the name, telephone and ID card text views for one person row in a RecyclerView list,
 * finding each once when the holder is built.
 */
package com.midetro.android.roadtrans.driver.holder.ystask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class TruckPersonListHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView telephoneText;
    public TextView idCardText;

    /**
     * It has the same three fields as RoutineCarManListHolder but reads them from
     * list_item_truckperson ids, so each holder fits only a layout that defines its own ids.
     */
    public TruckPersonListHolder(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.list_item_truckperson_name_textView);
        telephoneText = itemView.findViewById(R.id.list_item_truckperson_telephone_textView);
        idCardText = itemView.findViewById(R.id.list_item_truckperson_idcard_textView);
    }
}
