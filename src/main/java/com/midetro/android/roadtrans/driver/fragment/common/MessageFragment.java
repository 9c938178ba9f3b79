/*
 * Shows the user's notification list and lets a tap open one message. The fetch starts as soon as
 * the view is built. The callback replaces the rows, toggles the empty-state text and announces
 * the end of loading. getTotalUnread reads the unread count from the same adapter, so it reports
 * the state of the last load.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.message.MessageDetailActivity;
import com.midetro.android.roadtrans.driver.adapter.message.MessageRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.MessageViewHolder;

import app.data.model.MessageEntity;
import app.listener.ItemClickListener;
import app.net.request.ResultCallback;
import message.NotificationListTask;

import java.util.List;

/**
 * 消息通知tab：用户的通知列表。每次加载结束发送"message_load_end"，MainActivity据此刷新未读角标。
 */
public class MessageFragment extends Fragment {

    /**
     * Null until onCreateView runs. Both the load callback and getTotalUnread check for that.
     */
    public MessageRecyclerViewAdapter adapter = null;

    /**
     * 根View
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the asynchronous load callback needs it to find the empty-state
        // view later.
        rootView = inflater.inflate(R.layout.fragment_message, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_message_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        adapter = new MessageRecyclerViewAdapter(getContext());
        adapter.setClickListener(new ItemClickListener<List<MessageEntity>, MessageViewHolder>() {
            @Override
            public void onItemClick(List<MessageEntity> items, MessageViewHolder holder) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // The whole MessageEntity goes into the intent, so the entity type must match a
                // Serializable or Parcelable putExtra overload.
                intent.putExtra("message_tag", items.get(holder.getAdapterPosition()));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // The fetch runs each time the view is created, so returning to a rebuilt tab reloads the
        // list.
        loadMessages();
        return rootView;
    }

    /**
     * 查询通知列表，替换列表内容，然后广播"message_load_end"
     */
    public final void loadMessages() {
        NotificationListTask task = new NotificationListTask();
        task.setCallback(new ResultCallback<List<MessageEntity>>() {
            @Override
            public void onResult(boolean success, List<MessageEntity> items) {
                // Once the fragment is detached, getContext() is null. The callback then does
                // nothing at all, not even the broadcast.
                if (adapter == null || getContext() == null) {
                    return;
                }
                // A failed load, or a null list, keeps the rows already shown. The empty-state
                // text and the broadcast below still run.
                if (success && items != null) {
                    adapter.clear();
                    adapter.insertItems(0, items);
                }
                // Empty state: when the adapter holds 0 items, the text is VISIBLE, otherwise
                // GONE.
                rootView.findViewById(R.id.fragment_message_empty_textView)
                        .setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // The broadcast is sent after the rows change, so a receiver that calls
                // getTotalUnread sees the new count.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("message_load_end"));
            }
        });
        task.execute();
    }

    /**
     * 未读消息总数
     */
    public int getTotalUnread() {
        // Returns 0 before the view exists. Afterwards it counts the adapter's unread items.
        return adapter == null ? 0 : adapter.getUnreadItems().size();
    }
}
