/*
 * Caches the views of one message list row, found once when the holder is created. Binding a
 * recycled row then only sets values on these fields. The unread image and the read-state,
 * content, type and time texts are typed views; centerView is kept as a plain View.
 */
package com.midetro.android.roadtrans.driver.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class MessageViewHolder extends RecyclerView.ViewHolder{
    public ImageView unreadImage = null;
    public TextView readStateView = null;
    public TextView contentView = null;
    public TextView typeView = null;
    public TextView timeView = null;
    public View centerView = null;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // Each cast needs the layout to declare the id on a view of that type. Otherwise building
        // the holder throws ClassCastException, and a missing id leaves the field null.
        unreadImage = (ImageView)itemView.findViewById(R.id.list_item_message_unreadimg);
        readStateView = (TextView)itemView.findViewById(R.id.list_item_message_readstate);
        contentView = (TextView)itemView.findViewById(R.id.list_item_message_content_textView);
        typeView = (TextView)itemView.findViewById(R.id.list_item_message_type_textView);
        timeView = (TextView)itemView.findViewById(R.id.list_item_message_time_textView);
        centerView = itemView.findViewById(R.id.list_item_message_center);
    }
}
