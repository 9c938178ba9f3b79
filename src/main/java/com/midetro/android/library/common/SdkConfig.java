/*
 * init ties auto login to a one-time user info fetch through a local broadcast receiver.
 */
package com.midetro.android.library.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.request.AutoLogin;
import app.api.request.UserInfoRequest;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

/**
 * 库的启动：自动登录；登录广播到达且已登录时再取用户信息（其结束时发出 user_info 广播）。
 */
public class SdkConfig {

    public static void init(Context context) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // The receiver is registered before checkAutoLogin runs, so a login broadcast sent during
        // auto login is not missed.
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // It unregisters on its first broadcast, so only the first login sends a user info
                // request here; each further init call registers another receiver.
                manager.unregisterReceiver(this);
                if (UserSession.isLoggedIn()) {
                    ApiRequest<Void> request = new UserInfoRequest();
                    // The empty callback drops the result; nothing here acts on success or
                    // failure.
                    request.setCallback(new DataCallback<Void>() {
                        @Override
                        public void onResult(boolean success, String message, Void data) {
                        }
                    });
                    request.execute(new Void[0]);
                }
            }
        }, new IntentFilter("com.midetro.android.library:login"));
        AutoLogin.checkAutoLogin(context);
    }
}
