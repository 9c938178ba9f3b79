package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;

/**
 * 服务配置 (the "lay_service_configure" entry of BaseSettingActivity). Nothing in the tree says what
 * this screen shows or which requests it sends (no layout, request or caller extra names it), so it
 * is only the titled screen that the settings menu opens.
 */
public class ServiceConfigureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_configure);
        ToolbarHelper.setupToolbar(this, "服务配置");
    }
}
