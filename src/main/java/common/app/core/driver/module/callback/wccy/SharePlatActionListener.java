/*
 * Turns each JShare callback (complete, error or cancel) into a short text and sends it as a
 * message to the QR-code screen's handler, so the text is displayed from the handler's thread
 * rather than from the thread that made the callback.
 */
package common.app.core.driver.module.callback.wccy;

import com.midetro.android.roadtrans.driver.activity.wccy.ShowQrCodeForDispatchActivity;

import java.util.HashMap;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;

/**
 * Passes the share outcome to the screen's handler, which shows it.
 */
public class SharePlatActionListener implements PlatActionListener {

    public final ShowQrCodeForDispatchActivity activity;

    public SharePlatActionListener(ShowQrCodeForDispatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        post("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        // The error code is appended; errorCode 3, for example, gives "分享失败:3".
        post("分享失败:" + errorCode);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        post("分享已取消");
    }

    private void post(String text) {
        // obtainMessage takes a pooled Message with what set to 1 and the text as obj, and
        // sendToTarget queues it on the activity's handler.
        ShowQrCodeForDispatchActivity.getHandler(activity).obtainMessage(1, text).sendToTarget();
    }
}
