/*
 * A dialog-styled Activity: it shows the "message" extra over a transparent window background and
 * hands its cancel and confirm buttons to AlarmCancelListener and AlarmConfirmListener, which each
 * receive this activity. The most recently created instance is also reachable through the static
 * instance field until it is destroyed.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

import app.common.base.driver.main.activity.drayage.listener.AlarmCancelListener;
import app.common.base.driver.main.activity.drayage.listener.AlarmConfirmListener;

public class AlarmOpenNotifyDialog extends Activity {
    public TextView contentText;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * The empty default is replaced in onCreate by getStringExtra, which yields null when the
     * extra is absent; a null text shows as empty.
     */
    public String message="";
    /**
     * Copied from the "channel_id" extra and only stored by this class; null when the extra is
     * absent.
     */
    public String channelId;
    public static AlarmOpenNotifyDialog instance=null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static field keeps the most recently created instance reachable until it is
        // destroyed. requestWindowFeature below must stay before setContentView, or the platform
        // throws.
        this.instance=this;

        // 去除自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 引入布局
        setContentView(R.layout.dialog_alarm_open_notify);

        // 窗口设置透明色
        Drawable drawable = getResources().getDrawable(R.color.touming);
        getWindow().setBackgroundDrawable(drawable);

        // 接收传递过来的数据
        Intent intent = getIntent();
        message=intent.getStringExtra("message");
        channelId=intent.getStringExtra("channel_id");

        contentText=(TextView) findViewById(R.id.dialog_alarm_open_notify_content_info);
        contentText.setText(message);

        cancelButton=(Button)findViewById(R.id.dialog_alarm_open_notify_cancel);
        confirmButton=(Button)findViewById(R.id.dialog_alarm_open_notify_confirm);

        cancelButton.setOnClickListener(new AlarmCancelListener(this));
        confirmButton.setOnClickListener(new AlarmConfirmListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this object, so a newer instance created before
        // this one is destroyed stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
