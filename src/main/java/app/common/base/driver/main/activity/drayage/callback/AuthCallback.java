/*
 * Listener for the location library's authentication result. It writes the returned code and
 * message to the error log under the receiver's tag.
 */
package app.common.base.driver.main.activity.drayage.callback;

import android.util.Log;

import com.hdgq.locationlib.listener.OnResultListener;
import com.midetro.android.roadtrans.driver.activity.drayage.receiver.SendReceiver;

import java.util.List;

/**
 * 定位 SDK 认证结果：记入日志
 */
public class AuthCallback implements OnResultListener {

    private final SendReceiver receiver;

    public AuthCallback(SendReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponseCode(int code) {
        Log.e(receiver.tag, "定位认证结果:" + code);
    }

    @Override
    public void onResponseString(String str) {
        Log.e(receiver.tag, "定位认证信息:" + str);
    }

    /**
     * Left empty, so entity lists reported by the library are ignored by this listener.
     */
    @Override
    public void onResponseEntity(List list, String monitorType) {
    }
}
