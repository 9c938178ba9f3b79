/*
 * Receives the outcome of a vehicle delete request and ends the busy state. On success it removes
 * the row from the list screen's adapter and shows a success toast; on failure it shows the server
 * message appended to a localized prefix.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.R;

import app.toast.CommonUtil;
import app.notify.ProgressHelper;
import app.net.http.DataCallback;

public class DeleteResultCallback implements DataCallback<String> {
    public final DeleteClickListener clickListener;

    public DeleteResultCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(boolean success, String message, String data) {
        ProgressHelper.setBusy(false);
        if (success) {
            // 提示并刷新界面
            CommonUtil.showToast(clickListener.activity, R.string.prompt_delete_success, Toast.LENGTH_LONG);

            // 删除数据
            clickListener.activity.adapter.remove(clickListener.position);

            // Redraws the list after the row at the listener's stored position has been removed.
            clickListener.activity.adapter.notifyDataSetChanged();
        } else {
            CommonUtil.showToast(clickListener.activity, clickListener.activity.getString(R.string.prompt_delete_failed) + message, Toast.LENGTH_LONG);
        }
    }
}
