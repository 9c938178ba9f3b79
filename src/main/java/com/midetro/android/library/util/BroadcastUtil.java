/*
 * Forwards a local broadcast request to the core toast package's BroadcastUtil and adds no logic
 * of its own.
 */
package com.midetro.android.library.util;

import android.content.Context;

/**
 * 应用内本地广播
 */
public class BroadcastUtil {

    /**
     * 发送只带动作名的本地广播。
     */
    public static void send(Context context, String action) {
        app.toast.BroadcastUtil.sendAction(context, action);
    }
}
