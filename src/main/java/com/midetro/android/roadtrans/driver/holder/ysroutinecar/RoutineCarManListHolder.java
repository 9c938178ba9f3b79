/*
 * Caches the name, telephone and ID card text views of one person row, so an adapter fills them
 * without searching the view tree on each bind.
 */
package com.midetro.android.roadtrans.driver.holder.ysroutinecar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class RoutineCarManListHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView telephoneText;
    public TextView idCardText;

    /**
     * Each lookup yields null if itemView lacks that id, and the superclass rejects a null
     * itemView.
     */
    public RoutineCarManListHolder(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.list_item_yscountinecarapply_recyclerviewmanname_textView);
        telephoneText = itemView.findViewById(R.id.list_item_yscountinecarapply_recyclerviewmantelephone_textView);
        idCardText = itemView.findViewById(R.id.list_item_yscountinecarapply_recyclerviewmanidcard_textView);

    }
}
