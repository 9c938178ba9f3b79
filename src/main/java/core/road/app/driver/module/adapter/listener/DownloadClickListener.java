/*
 * Bound to one row's download button together with that row's message. The adapter's listener is
 * looked up at click time, so a listener set after binding is still reached, and with none set the
 * click does nothing.
 */
package core.road.app.driver.module.adapter.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.adapter.common.MainMessageAdapter;

import app.core.android.client.driver.model.message.MainMessage;

/**
 * The download button of one row: hands the row's message to the adapter's listener, if any.
 */
public class DownloadClickListener implements View.OnClickListener {

    public final MainMessageAdapter adapter;
    public final MainMessage message;

    public DownloadClickListener(MainMessageAdapter adapter, MainMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        MainMessageAdapter.OnDownloadClickListener listener = MainMessageAdapter.getListener(adapter);
        if (listener != null) {
            // The clicked view is passed along with the message.
            listener.onDownloadClick(v, message);
        }
    }
}
