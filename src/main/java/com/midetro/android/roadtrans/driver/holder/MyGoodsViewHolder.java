/*
 * Caches the views of one goods list row: the outer layout, the status, publisher, time,
 * quote-count, start, end and cargo texts, and the recommend image. All are found once when the
 * holder is built, so a recycled row only needs new values set on these fields.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class MyGoodsViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout linearLayout = null;
    public TextView statusView = null, publisherView = null, timeView = null,
            cargoInfoView = null, quotesNumberView = null,
            startView = null, endView = null;
    public ImageView recommendImage = null;

    public MyGoodsViewHolder(View itemView) {
        super(itemView);
        // The fields are declared in a different order from these lookups. The order has no
        // effect, because each lookup is independent.
        linearLayout = (LinearLayout) itemView.findViewById(R.id.list_item_my_goods_linearlayout);
        statusView = (TextView) itemView.findViewById(R.id.list_item_my_goods_status_textView);
        publisherView = (TextView) itemView.findViewById(R.id.list_item_my_goods_publisher_textView);
        timeView = (TextView) itemView.findViewById(R.id.list_item_my_goods_time_textView);
        quotesNumberView = (TextView) itemView.findViewById(R.id.list_item_my_goods_quotes_number_textView);
        startView = (TextView) itemView.findViewById(R.id.list_item_my_goods_start_textView);
        endView = (TextView) itemView.findViewById(R.id.list_item_my_goods_end_textView);
        cargoInfoView = (TextView) itemView.findViewById(R.id.list_item_my_goods_cargo_info_textView);
        // The cast needs this id on an ImageView in the row layout. A missing id leaves the field
        // null, and code that later touches it fails.
        recommendImage = (ImageView) itemView.findViewById(R.id.list_item_my_goods_recommend_imageView);
    }
}
