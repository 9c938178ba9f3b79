/*
 * Result callback that replaces the fragment's message groups with the loaded ones and refreshes
 * the pager adapter.
 */
package app.core.android.client.driver.listener.common;

import com.midetro.android.roadtrans.driver.fragment.common.ShowMainMessageListFragment;

import java.util.List;

import app.core.android.client.driver.model.message.MainMessageGroup;
import app.net.request.ResultCallback;

/**
 * Puts the loaded message groups into the list screen's tabs.
 */
public class MessageListCallback implements ResultCallback<List<MainMessageGroup>> {

    public final ShowMainMessageListFragment fragment;

    public MessageListCallback(ShowMainMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, List<MainMessageGroup> groups) {
        // A failed call, a null list or a fragment whose view is gone leaves the old groups as
        // they are.
        if (!success || groups == null || fragment.getView() == null) {
            return;
        }
        // Clear and addAll reuse the same list object rather than replacing the field.
        fragment.messages.clear();
        fragment.messages.addAll(groups);
        if (fragment.pagerAdapter != null) {
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
