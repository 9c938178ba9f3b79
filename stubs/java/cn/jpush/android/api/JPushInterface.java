// Stand-in for the JPush Android client SDK (cn.jiguang.sdk:jpush, vendor repository only). The push
// service is not rebuilt: init marks push as running, and alias / tag operations report the result
// code 6002 (service not reachable) so the app keeps its retry logic.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

/**
 * Entry point of the push SDK.
 */
public class JPushInterface {

    /** Result code reported for alias / tag operations: the push service is not reachable. */
    public static final int RESULT_SERVICE_UNAVAILABLE = 6002;

    private static final String TAG = "JPushInterface";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean debugMode;

    private static boolean started;

    private static String channel;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        started = true;
        if (debugMode) {
            Log.d(TAG, "init: push service not available in this build");
        }
    }

    public static boolean isPushStopped(Context context) {
        return !started;
    }

    public static void setChannel(Context context, String channelName) {
        channel = channelName;
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        report(callback, alias, null);
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        report(callback, null, tags);
    }

    private static void report(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(RESULT_SERVICE_UNAVAILABLE, alias, tags);
            }
        });
    }
}
