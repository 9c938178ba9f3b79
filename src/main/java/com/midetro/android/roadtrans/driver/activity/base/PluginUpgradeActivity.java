/*
 * Shows the plugin download dialog layout as an activity with no title bar and a window background
 * taken from the R.color.touming colour resource.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

/**
 * 插件更新下载页面
 */
public class PluginUpgradeActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must come before setContentView, since window features cannot
        // be requested once content has been added.
        setContentView(R.layout.dialog_plugin_download);

        Drawable drawable = this.getResources().getDrawable(R.color.touming);
        getWindow().setBackgroundDrawable(drawable);
    }
}
