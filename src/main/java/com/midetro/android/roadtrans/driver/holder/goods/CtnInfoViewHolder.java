/*
 * Keeps the container type and number views of one container info row, looked up once so the list
 * can refill recycled rows directly.
 */
package com.midetro.android.roadtrans.driver.holder.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 集装箱信息的RecyclerView ViewHolder
 */
public class CtnInfoViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public TextView numText = null;
    public TextView typeText = null;

    // 构造器
    public CtnInfoViewHolder(@NonNull View itemView) {
        super(itemView);

        // The two lookups are independent, and each field stays null if the row layout lacks its
        // id.
        this.typeText = itemView.findViewById(R.id.list_item_add_ctn_info_ctntype_textView);
        this.numText = itemView.findViewById(R.id.list_item_add_ctn_info_ctnnum_textView);
    }
}
