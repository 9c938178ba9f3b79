/*
 * Creates the shared Global object only while Global.instance is still null, so calling init again
 * after setup does nothing.
 */
package com.midetro.android.library.user;

import android.content.Context;

import app.core.Global;

/**
 * 用户会话的初始化
 */
public class UserSession {

    /**
     * 初始化应用的全局对象（上下文、设置、网络客户端）；已初始化时不再重复。
     */
    public static void init(Context context) {
        if (Global.instance == null) {
            Global.initialize(context);
        }
    }
}
