/*
 * Plugin management screen: onCreate sets its layout, reads the plugin list from the intent's
 * "data" extra into plugins, and sets the title bar text from a string resource.
 */
package com.midetro.android.roadtrans.driver.activity.plugin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.TitleBarHelper;
import internal.roadtrans.android.driver.module.model.plugin.PluginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介：管理插件的页面
 */

public class MyPluginManagerActivity extends AppCompatActivity {

    // 成员变量
    public List<PluginInfo> plugins = new ArrayList<>();

    // 方法
    public final void setActionBarTitle() {
        TitleBarHelper.setTitle(this, R.string.plugin_manager_list);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plugin_manager);
        // Replaces the empty default list; if the intent carries no "data" extra,
        // getSerializableExtra returns null and plugins becomes null.
        this.plugins =
                (List<PluginInfo>) this.getIntent().getSerializableExtra("data");

        // 设置ActionBar
        this.setActionBarTitle();

    }
}
