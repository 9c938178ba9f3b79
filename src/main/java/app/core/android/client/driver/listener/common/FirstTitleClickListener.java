/*
 * Click handler for the first title in a row that opens ShowAllMainMessageActivity with one
 * message from the fragment's list under the "message_tag" extra.
 */
package app.core.android.client.driver.listener.common;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.common.ShowAllMainMessageActivity;
import com.midetro.android.roadtrans.driver.fragment.common.SysMessageFragment;

/**
 * A tap on the first title of a scrolling row (message at index - 1): opens all main messages.
 */
public class FirstTitleClickListener implements View.OnClickListener {

    public final SysMessageFragment fragment;
    public final int index;

    public FirstTitleClickListener(SysMessageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ShowAllMainMessageActivity.class);
        // The message is looked up at click time, so it follows the list as it is then; an index
        // of 0 asks for position -1 and throws.
        intent.putExtra("message_tag", fragment.messages.get(index - 1));
        fragment.startActivity(intent);
    }
}
