/*
 * Recycler view adapter for the public message list. Each row shows the title and a formatted
 * date, alternates its background level by position, and hooks its download button to a
 * DownloadClickListener built from this adapter and that row's message. The
 * OnDownloadClickListener stays null until setListener is called, and the static getListener reads
 * it back from a given adapter. The message list is held by reference, so a caller that changes it
 * must notify the adapter.
 */
package com.midetro.android.roadtrans.driver.adapter.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import app.notify.DateFormatUtil;
import core.road.app.driver.module.adapter.listener.DownloadClickListener;
import app.core.android.client.driver.model.message.MainMessage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 公共消息列表
 */
public class MainMessageAdapter extends RecyclerView.Adapter<MainMessageAdapter.ViewHolder> {

    public List<MainMessage> messages = new ArrayList<>();
    public OnDownloadClickListener listener = null;

    public MainMessageAdapter(List<MainMessage> messages){
        this.messages = messages;
    }

    /**
     * This static accessor takes the adapter as an argument, so a holder of only the adapter
     * object can read its listener.
     */
    public static OnDownloadClickListener getListener(MainMessageAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setListener(OnDownloadClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_main_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainMessage message = messages.get(position);
        // Even positions get drawable level 0 and odd positions get level 1, so rows 0, 2 and 4
        // share one level and rows 1 and 3 the other. The level is set on every bind because a
        // recycled row keeps the level from its previous position.
        if ((position % 2) == 0) {
            holder.background.getBackground().setLevel(0);
        } else {
            holder.background.getBackground().setLevel(1);
        }
        holder.titleView.setText(message.getTitle());
        try {
            // The time is reformatted to the pattern yyyy-MM-dd HH:mm. If parsing fails, the catch
            // shows the raw time string after the same prefix, so the row always has a date line.
            holder.timeView.setText("日期：" + DateFormatUtil.format(message.getTime(), "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            holder.timeView.setText("日期：" + message.getTime());
        }
        // A new listener is made on every bind, so the button refers to this row's current message
        // and not to the message from an earlier use of the view.
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, message));
        // The message is stored as the tag of the row view, so code that handles the row can get
        // its data back from the view.
        holder.itemView.setTag(message);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public TextView titleView;
        public TextView timeView;
        public AppCompatButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            background = (LinearLayout) itemView.findViewById(R.id.list_item_main_message_background_layout);
            titleView = (TextView) itemView.findViewById(R.id.list_item_message_title_textView);
            timeView = (TextView) itemView.findViewById(R.id.list_item_message_time_textView);
            downloadButton = (AppCompatButton) itemView.findViewById(R.id.list_item_message_download_btn);
        }
    }

    /**
     * Callback for a download tap. It receives the tapped view and the message of that row.
     */
    public interface OnDownloadClickListener {
        void onDownloadClick(View view, MainMessage message);
    }

}
