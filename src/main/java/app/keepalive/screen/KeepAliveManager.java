/*
 * Shares one manager that reacts to screen broadcasts through ScreenReceiver. A screen-off
 * broadcast launches KeepActivity, and a screen-on broadcast finishes whatever activity was last
 * passed to setActivity. register must run before any broadcast can arrive. unregister removes the
 * receiver made by the most recent register. The activity is held only weakly, so one that has
 * already been collected is skipped.
 */
package app.keepalive.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.midetro.android.roadtrans.driver.activity.drayage.activity.KeepActivity;

import java.lang.ref.WeakReference;

public class KeepAliveManager {
    public ScreenReceiver receiver;

    /**
     * A weak reference does not keep the activity from being collected, so get() may return null.
     */
    public WeakReference<Activity> activityRef;

    public static final KeepAliveManager instance = new KeepAliveManager();

    public static KeepAliveManager getInstance() {
        return instance;
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new ScreenReceiver();
        // Each call creates a new ScreenReceiver and stores it in receiver, replacing the one held
        // before.
        context.registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void startKeepActivity(Context context) {
        Intent intent = new Intent(context, KeepActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a receiver's context rather
        // than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void finishActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
            // Cleared even when the activity was already collected, so a second screen-on does
            // nothing.
            activityRef = null;
        }
    }

    public void setActivity(KeepActivity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
    }
}
