/*
 * Keeps the entrust number and remark views of one entrust row; the constructor replaces the null
 * defaults with views found in the row, and callers then write to the public fields.
 */
package com.midetro.android.roadtrans.driver.holder.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 托单信息的RecyclerView ViewHolder
 */
public class EntrustViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public TextView entrustNumberText = null;
    public TextView remarkText = null;

    // 构造器
    public EntrustViewHolder(@NonNull View itemView) {
        super(itemView);

        this.entrustNumberText = itemView.findViewById(R.id.list_item_add_entrust_entrust_number_textView);
        this.remarkText = itemView.findViewById(R.id.list_item_add_entrust_remark_textView);
    }
}
