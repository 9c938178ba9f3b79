package app.core.android.client.driver.listener.common;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.common.ShowAllMainMessageActivity;
import com.midetro.android.roadtrans.driver.fragment.common.SysMessageFragment;

/**
 * A tap on the second title of a scrolling row (message at index): opens all main messages.
 */
public class SecondTitleClickListener implements View.OnClickListener {

    public final SysMessageFragment fragment;
    public final int index;

    public SecondTitleClickListener(SysMessageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ShowAllMainMessageActivity.class);
        intent.putExtra("message_tag", fragment.messages.get(index));
        fragment.startActivity(intent);
    }
}
