/*
 * Feeds a RecyclerView with message entities, showing sender-prefixed text, read state in two
 * colors, a type label from the "message_type" code list, and the time. The constructor loads that
 * list, the colors and the title format once. Click and long-click listeners are attached when
 * each row is created and receive the whole list plus the holder, so the caller must work out the
 * position. insertItems, removeItem and clear each send the matching change notification.
 */
package com.midetro.android.roadtrans.driver.adapter.message;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.MessageViewHolder;

import app.data.model.MessageEntity;
import app.popup.DictionaryLoader;
import app.listener.ItemClickListener;
import app.core.lib.common.list.listener.LongItemClickListener;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclerViewAdapter
        extends RecyclerView.Adapter<MessageViewHolder> {
    
    public List<MessageEntity> items = new ArrayList<>();
    public List<TextValue> messageTypes = null;
    
    public String titleFormat = null;
    public int readColor = 0;
    public int unreadColor = 0;
    
    public ItemClickListener<List<MessageEntity>, MessageViewHolder> clickListener = null;
    public LongItemClickListener<List<MessageEntity>, MessageViewHolder> longClickListener = null;
    
    public MessageRecyclerViewAdapter(Context context) {
        messageTypes = DictionaryLoader.getCodeList("message_type");

        Resources res = context.getResources();
        readColor = res.getColor(android.R.color.darker_gray);
        // The unread color comes from the theme's secondary text color, with dark gray as the
        // fallback; the TypedArray is recycled right after it is read.
        TypedArray arr = context.obtainStyledAttributes(new int[] {
                android.R.attr.textColorSecondary
        });
        unreadColor = arr.getColor(0, Color.DKGRAY);
        arr.recycle();
        
        titleFormat = context.getString(R.string.format_message_with_title_text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Counts unread messages across the whole list, then subtracts one if the given entity is
     * unread, without checking that it is in the list. With three unread items and an unread
     * argument the result is 2; null leaves the full count.
     */
    public int unreadCountBefore(MessageEntity menu) {
        int count = 0;
        for (MessageEntity mi : items) {
            if (! mi.isRead()) {
                ++count;
            }
        }

        if (menu != null) {
            if (! menu.isRead()) {
                --count;
            }
        }

        return count;
    }
    
    /**
     * Builds a new list holding the unread items in list order.
     */
    public List<MessageEntity> getUnreadItems() {
        List<MessageEntity> unreadItems = new ArrayList<>();
        
        for (MessageEntity me : items) {
            if (! me.isRead()) {
                unreadItems.add(me);
            }
        }
        
        return unreadItems;
    }
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_message, parent, false);

        final MessageViewHolder holder = new MessageViewHolder(view);
        
        // A listener is attached only if it is already set when the row is created, so the setters
        // must be called before rows are built; rows built earlier keep their old wiring.
        if (clickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(
                            MessageRecyclerViewAdapter.this.items, holder);
                }
            });
        }
        
        if (longClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return longClickListener.onItemLongClick(
                            MessageRecyclerViewAdapter.this.items, holder);
                }
            });
        }
        
        return holder;
    }
    
    public void setClickListener(
            ItemClickListener<List<MessageEntity>, MessageViewHolder> listener) {
        clickListener = listener;
    }
    
    public void setLongClickListener(
            LongItemClickListener<List<MessageEntity>, MessageViewHolder> listener) {
        longClickListener = listener;
    }

    /**
     * The position may equal the size, which appends. Out-of-range positions or a null list are
     * ignored without any notification.
     */
    public void insertItems(int position, List<MessageEntity> itemList) {
        if (position >= 0 && position <= items.size() && itemList != null) {
            items.addAll(position, itemList);
            notifyItemRangeInserted(position, itemList.size());
        }
    }

    /**
     * Returns the removed entity, or null when the position is outside the list.
     */
    public MessageEntity removeItem(int position) {
        MessageEntity mi = null;
        if (position >= 0 && position < items.size()) {
            mi = items.remove(position);
            notifyItemRemoved(position);
        }
        return mi;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageEntity entity = items.get(position);

        String content;
        if (TextUtils.isEmpty(entity.getTitle())) {
            content = entity.getContent();
        } else {
            content = entity.getTitle();
        }


        String text;

        // With a sender, the format receives the sender and then the title or content; without a
        // sender, only that text is shown.
        if (entity.getSender() != null) {
            text = String.format(titleFormat, entity.getSender(), content);
        } else {
            text = content;
        }

        holder.contentView.setText(text);

        if (entity.isRead()) {
            holder.unreadImage.setVisibility(View.GONE);
            holder.readStateView.setText("已读");
            holder.readStateView.setTextColor(readColor);
            holder.contentView.setTextColor(readColor);
        } else {
            holder.unreadImage.setVisibility(View.VISIBLE);
            holder.readStateView.setText("未读");
            holder.readStateView.setTextColor(unreadColor);
            holder.contentView.setTextColor(unreadColor);
        }

        // Message types are grouped by hundreds
        switch (entity.getMessageType() / 100) {
            // Integer division picks the band. Type 345 gives 3 and index 2, and 5xx uses the
            // entity's own type name. Anything outside 200 to 799, such as 150, falls to index 0.
            // Bands 6 and 7 read indexes 4 and 5, so six codes are needed when those types occur.
            case 2:
                text = messageTypes.get(1).getText();
                break;
            case 3:
                text = messageTypes.get(2).getText();
                break;
            case 4:
                text = messageTypes.get(3).getText();
                break;
            case 5:
                text = entity.getTypeName();
                break;
            case 6:
                text = messageTypes.get(4).getText();
                break;
            case 7:
                text = messageTypes.get(5).getText();
                break;
            default:
                text = messageTypes.get(0).getText();
        }
        holder.typeView.setText(text);

        holder.timeView.setText(entity.getTime());
    }
}
