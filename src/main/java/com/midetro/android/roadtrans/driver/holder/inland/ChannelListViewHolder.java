/*
 * Keeps the background, title and time views of one channel navigation row; the constructor looks
 * each up once in the inflated row, and outside code then sets them through the public fields.
 */
package com.midetro.android.roadtrans.driver.holder.inland;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 航道导航
 */
public class ChannelListViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout backgroundLayout;
    public TextView titleText;
    public TextView timeText;

    public ChannelListViewHolder(@NonNull View itemView) {
        super(itemView);

        this.backgroundLayout = itemView.findViewById(R.id.list_item_channel_background_layout);
        this.titleText = itemView.findViewById(R.id.list_item_channel_title_textView);
        this.timeText = itemView.findViewById(R.id.list_item_channel_time_textView);
    }
}
