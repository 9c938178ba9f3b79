package common.app.core.driver.module.callback.wccy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.wccy.ShowQrCodeForDispatchActivity;

import app.notify.ToastUtils;

/**
 * Shows, on the main thread, the share outcome that SharePlatActionListener posts (message obj is
 * the text).
 */
public class QrCodeHandler extends Handler {

    public final ShowQrCodeForDispatchActivity activity;

    public QrCodeHandler(ShowQrCodeForDispatchActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            ToastUtils.show(activity, msg.obj.toString(), Toast.LENGTH_LONG);
        }
    }
}
