/*
 * Feeds a RecyclerView with notice items, showing each row's title and a relative time and passing
 * a tapped item to an optional listener. Every row uses the adapter itself as its click handler.
 * onBindViewHolder stores the item in the row's tag, and onClick reads it back from there. Callers
 * grow the list with addItems or empty it with clear.
 */
package com.midetro.android.roadtrans.driver.adapter.inland;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.inland.ChannelListViewHolder;

import app.toast.DateUtil;
import cargo.listing.model.NoticeItem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ChannelListRecyclerAdapter
        extends RecyclerView.Adapter<ChannelListViewHolder>
        implements View.OnClickListener {

    public List<NoticeItem> items = new ArrayList<>();
    public ChannelItemClickListener itemClickListener = null;

    public void setItemClickListener(ChannelItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(
                    v, (NoticeItem) v.getTag());
        }
    }

    /**
     * Appends after the current last item and notifies only the new range, which starts at the old
     * size. For example, 10 existing items plus 5 new ones notify positions 10 to 14. A null list
     * is ignored.
     */
    public void addItems(List<NoticeItem> itemList) {
        if (itemList != null) {
            int offset = items.size();
            items.addAll(itemList);
            notifyItemRangeInserted(offset, itemList.size());
        }
    }

    @Override
    public ChannelListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_channel, parent, false);
        view.setOnClickListener(this);
        return new ChannelListViewHolder(view);
    }

    /**
     * notifyDataSetChanged is used because every position becomes invalid at once.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChannelListViewHolder holder, int position) {
        NoticeItem item = items.get(position);
        // Alternate row background levels
        if (position % 2 == 0) {
            holder.backgroundLayout.getBackground().setLevel(0);
        } else {
            holder.backgroundLayout.getBackground().setLevel(1);
        }
        holder.titleText.setText(item.getTitle());
        // If the message time cannot be parsed with the pattern, the raw string is shown instead.
        try {
            holder.timeText.setText(DateUtil.formatRelativeTime(
                    item.getMsgTime(), "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            holder.timeText.setText(item.getMsgTime());
        }

        // Set on every bind because recycled views move to other positions; onClick casts this tag
        // back to NoticeItem.
        holder.itemView.setTag(item);
    }

    public interface ChannelItemClickListener {
        void onItemClick(View view, NoticeItem item);
    }
}
