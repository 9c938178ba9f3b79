/*
 * Caches the views of one row in a shipper's goods list: status, name, time, quote count, start
 * and end places, cargo info, a check code group and the wtno text. All ten are looked up once in
 * the constructor and kept in public fields for outside code to fill when the row is bound.
 */
package com.midetro.android.roadtrans.driver.holder.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class ShipperMyGoodsViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public TextView statusText;
    public TextView nameText;
    public TextView timeText;
    public TextView quotesNumberText;
    public TextView startText; // 起始地
    public TextView endText; // 目的地
    public TextView cargoInfoText;
    public LinearLayout chkcodeLayout;
    public TextView chkcodeText;
    public TextView wtnoText;

    // 构造器
    public ShipperMyGoodsViewHolder(@NonNull View itemView) {
        super(itemView);

        this.statusText = itemView.findViewById(R.id.list_item_my_goods_status_textView);
        this.nameText = itemView.findViewById(R.id.list_item_my_goods_name_textView);
        this.timeText = itemView.findViewById(R.id.list_item_my_goods_time_textView);
        this.quotesNumberText = itemView.findViewById(R.id.list_item_my_goods_quotes_number_textView);
        this.startText = itemView.findViewById(R.id.list_item_my_goods_start_textView);
        this.endText = itemView.findViewById(R.id.list_item_my_goods_end_textView);
        this.cargoInfoText = itemView.findViewById(R.id.list_item_my_goods_cargo_info_textView);
        // The check code has its own layout, so a binder can show or hide the whole group through
        // one view rather than only the text.
        this.chkcodeLayout = itemView.findViewById(R.id.list_item_my_goods_chkcode_layout);
        this.chkcodeText = itemView.findViewById(R.id.list_item_my_goods_chkcode_textView);
        this.wtnoText = itemView.findViewById(R.id.list_item_my_goods_wtno_textView);
    }

}
