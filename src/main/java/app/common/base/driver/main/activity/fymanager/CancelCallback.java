/*
 * Receives the outcome of a cancel request for the no-task list screen. It first closes the
 * progress dialog. On success it shows a long toast and reloads the list through loadPage(true);
 * otherwise it shows the server's message.
 */
package app.common.base.driver.main.activity.fymanager;

import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;

/**
 * Outcome of a cancel: the server's message is shown, and after a success the list reloads.
 */
public class CancelCallback implements DataCallback<String> {
    private final GaoSuCancelNoTaskConfirmActivity activity;

    public CancelCallback(GaoSuCancelNoTaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String result) {
        ProgressHelper.dismiss(false);
        if (success) {
            ToastUtils.showLong("撤销成功！");
            activity.loadPage(true);
        } else {
            ToastUtils.showLong(message);
        }
    }
}
