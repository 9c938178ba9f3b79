/*
 * Menu screen with four rows. The blacklist, customer relationship and special focus rows each
 * open UserRelActivity with the "khlevel_tag" extra "0", "1" or "5". The whitelist-vehicle row
 * opens WhiteListVehicleActivity. onCreate sets the layout, then initPage sets the toolbar, fills
 * the ClientViews holder in bindViews and attaches the four click handlers.
 */
package com.midetro.android.roadtrans.driver.activity.base.userrel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.whitelist.WhiteListVehicleActivity;

import app.api.request.ToolbarHelper;

/**
 * 客户列表
 * 入口：黑名单、客户关系、特别关注（跳转到UserRelActivity），白名单车辆（跳转到WhiteListVehicleActivity）
 */
public class ClientListActivity extends AppCompatActivity {
    /**
     * Holder created with the activity; its fields stay null until bindViews runs.
     */
    public ClientViews views = new ClientViews();

    /**
     * 设置黑名单点击事件 - 点击跳转到用户联系列表(黑名单)
     */
    public final void setupBlacklistClick() {
        views.blacklistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UserRelActivity reads this level string to choose its title and the level it
                // queries.
                Intent intent = new Intent(ClientListActivity.this, UserRelActivity.class);
                intent.putExtra("khlevel_tag", "0");// 黑名单
                startActivity(intent);
            }
        });
    }

    /**
     * 设置客户关系点击事件
     */
    public final void setupCustomerClick() {
        views.customerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientListActivity.this, UserRelActivity.class);
                intent.putExtra("khlevel_tag", "1");// 客户
                startActivity(intent);
            }
        });
    }

    /**
     * 设置客户列表点击事件
     */
    public final void setupClicks() {
        // Each setup method dereferences a field of views, so this must run after bindViews or it
        // throws a NullPointerException.
        setupBlacklistClick();
        setupCustomerClick();
        setupSpecialClick();
        setupVehicleClick();
    }

    /**
     * 设置特别关注点击事件
     */
    public final void setupSpecialClick() {
        views.specialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientListActivity.this, UserRelActivity.class);
                intent.putExtra("khlevel_tag", "5");// 特别关注
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化页面
     */
    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_client_list);
        bindViews();
        setupClicks();
    }

    /**
     * 绑定视图元素
     */
    public final void bindViews() {
        views.blacklistLayout = (LinearLayout) findViewById(R.id.lay_blacklist);
        views.customerLayout = (LinearLayout) findViewById(R.id.lay_customer_relationship);
        views.specialLayout = (LinearLayout) findViewById(R.id.lay_special_focus);
        views.vehicleLayout = (LinearLayout) findViewById(R.id.lay_white_list_vehicle);
    }

    /**
     * 设置白名单车辆点击事件
     */
    public final void setupVehicleClick() {
        views.vehicleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other three rows, no level extra is passed here.
                Intent intent = new Intent(ClientListActivity.this, WhiteListVehicleActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initPage, because bindViews looks the rows up by id in it.
        setContentView(R.layout.activity_client_list);
        initPage();
    }

    /**
     * Holder for the four row layouts, filled only by bindViews.
     */
    public class ClientViews {
        public LinearLayout blacklistLayout = null;
        public LinearLayout customerLayout = null;
        public LinearLayout specialLayout = null;
        public LinearLayout vehicleLayout = null;
    }
}
