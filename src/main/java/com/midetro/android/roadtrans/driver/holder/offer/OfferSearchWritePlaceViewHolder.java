/*
 * Caches one search row for a write place: a background layout plus name, loaded, port and train
 * texts, all found once at construction so rebinding only sets values.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class OfferSearchWritePlaceViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout backgroundLayout;

    public TextView nameText;

    public TextView loadedText;

    public TextView portText;

    public TextView trainText;

    public OfferSearchWritePlaceViewHolder(View view)
    {
        super(view);

        // findViewById is generic, so if this id resolves to a view that is not a LinearLayout,
        // the assignment throws ClassCastException at runtime.
        backgroundLayout = view.findViewById(R.id.list_item_writeplace_background_layout);
        nameText = view.findViewById(R.id.list_item_writeplace_name_textView);
        loadedText = view.findViewById(R.id.list_item_writeplace_loaded_textView);
        portText = view.findViewById(R.id.list_item_writeplace_port_textView);
        trainText = view.findViewById(R.id.list_item_quotes_train_textView);
    }
}
