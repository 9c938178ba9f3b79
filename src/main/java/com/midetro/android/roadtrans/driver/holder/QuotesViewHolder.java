/*
 * Caches the eight text views of one quote list row: status, price, time, shipper, cargo, start,
 * end and remark. They are found once in the constructor and reused each time the row is recycled.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class QuotesViewHolder extends RecyclerView.ViewHolder {

    public TextView statusView = null, priceView = null, timeView = null,
            shipperView = null, cargoView = null, startView = null, endView = null, remarkView = null;

    public QuotesViewHolder(View itemView) {
        super(itemView);
        // Each cast needs a TextView with this id in the row layout. A missing id leaves the field
        // null rather than failing here.
        statusView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_status_textView);
        priceView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_price_textView);
        timeView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_time_textView);
        shipperView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_shipper_textView);
        cargoView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_cargo_textView);
        startView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_start_textView);
        endView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_end_textView);
        remarkView = (TextView) itemView.findViewById(R.id.list_item_my_quotes_remark_textView);
    }
}
