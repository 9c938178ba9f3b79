/*
 * Answers login questions by passing each call on to the core UserSession's static methods.
 */
package com.midetro.android.library.user;

import app.core.UserSession;

/**
 * 当前登录用户
 */
public class UserAccount {

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }
}
