// Stand-in for the JShare SDK (vendor repository only): its Logger, writing to android.util.Log.
package cn.jiguang.share.android.utils;

import android.util.Log;

/**
 * Log output.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
