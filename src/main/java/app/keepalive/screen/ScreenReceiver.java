/*
 * Sends screen broadcasts to the shared KeepAliveManager: screen-off starts KeepActivity,
 * screen-on finishes the stored activity, and any other action is only logged.
 */
package app.keepalive.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("KeepReceiver", "receive:" + action);

        // TextUtils.equals accepts a null action, which then matches neither branch.
        if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
            KeepAliveManager.getInstance().startKeepActivity(context);
        } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
            KeepAliveManager.getInstance().finishActivity();
        }
    }
}
