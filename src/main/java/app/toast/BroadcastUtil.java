/*
 * Sends an Intent that carries only an action through LocalBroadcastManager, so only receivers
 * registered with it inside this app receive it.
 */
package app.toast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 应用内本地广播
 */
public class BroadcastUtil {

    /**
     * 发送只带动作名的本地广播，可在任意线程调用。
     *
     * @param context 上下文
     * @param action  广播动作
     */
    public static void sendAction(Context context, String action) {
        if (context == null) {
            return;
        }
        // The application context is preferred, so the manager is not built from a short-lived
        // context such as an Activity.
        LocalBroadcastManager.getInstance(context.getApplicationContext() != null
                ? context.getApplicationContext() : context).sendBroadcast(new Intent(action));
    }
}
