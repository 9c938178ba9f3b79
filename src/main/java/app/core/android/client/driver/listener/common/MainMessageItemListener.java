package app.core.android.client.driver.listener.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.adapter.common.MainMessageAdapter;

import app.core.android.client.driver.model.message.MainMessage;

/**
 * The download button of a main message: opens the message's file in the viewer the system
 * offers for its address.
 */
public class MainMessageItemListener implements MainMessageAdapter.OnDownloadClickListener {

    public final Fragment fragment;

    public MainMessageItemListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadClick(View view, MainMessage message) {
        if (TextUtils.isEmpty(message.getUrl())) {
            Toast.makeText(fragment.getActivity(), "该信息没有附件", Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getUrl())));
    }
}
