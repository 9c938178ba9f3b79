/*
 * Implements the confirmation step before account cancellation: it shows a warning sentence that
 * contains the user name, and finds the agreement checkbox and the confirm button. Only the
 * confirm button gets a listener, and that listener receives the activity itself, whose public
 * fields expose the checkbox and the button.
 */
package com.midetro.android.roadtrans.driver.activity.base.account;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.TitleBarHelper;
import app.core.SubAccountHelper;
import support.core.module.app.client.activity.base.account.ConfirmClickListener;

/**
 * 注销账号确认页面
 */
public class AccountCancellationConfirmActivity extends AppCompatActivity {
    /**
     * 用户名
     */
    public TextView tvUserName;
    /**
     * 是否同意注销
     */
    public CheckBox cbAgree;
    /**
     * 确定
     */
    public AppCompatButton btnConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation_confirm);
        initViews();
        // Must run after initViews, because btnConfirm is still null until initViews assigns it.
        bindListeners();
    }

    /**
     * 初始化界面组件
     */
    public final void initViews() {
        // 设置标题
        TitleBarHelper.setTitle(this, R.string.title_account_cancel);
        // 初始化用户名显示
        tvUserName = (TextView) findViewById(R.id.activity_account_cancellation_username);
        // Plain string concatenation is used here, so a null user name would appear as the literal
        // text "null" in the sentence.
        tvUserName.setText("您正在注销" + SubAccountHelper.getUserName()
                + "在鲸帆的服务功能，请谨慎操作。");
        // 初始化同意注销按钮
        cbAgree = (CheckBox) findViewById(R.id.activity_account_cancellation_check);
        // 初始化确认按钮
        btnConfirm = (AppCompatButton) findViewById(R.id.activity_account_cancellation_confirm_btn);
    }

    /**
     * 绑定监听器
     */
    public final void bindListeners() {
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));
    }
}
