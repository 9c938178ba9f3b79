/*
 * Shrinks its own window to 1×1 pixel at the top-left corner and registers itself with
 * KeepAliveManager.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.keepalive.screen.KeepAliveManager;

/**
 * 1像素保活页面：锁屏时由KeepAliveManager打开，亮屏时由它关闭
 */
public class KeepActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Anchoring at START|TOP with x and y of 0 puts the window in the corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // Width and height of 1 leave only one pixel on screen.
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        KeepAliveManager.getInstance().setActivity(this);
    }
}
