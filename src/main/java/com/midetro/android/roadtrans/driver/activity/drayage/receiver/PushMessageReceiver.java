/*
 * Receives JPush SDK callbacks and routes them three ways. Alias, tag, tag-check and mobile-number
 * results go to the ConfigBootstrap singleton before the base class handles them. Arrived and
 * opened notifications are re-broadcast as intents for receivers in the app, and the other
 * callbacks are only logged. No state is kept between callbacks, so each one stands alone whatever
 * order the SDK calls them in.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.notification.ConfigBootstrap;

/**
 * 自定义极光推送接收广播类
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The singleton sees the alias result first, and the superclass still gets its default
        // handling afterwards; tag, tag-check and mobile-number results follow the same
        // forward-then-super order.
        ConfigBootstrap.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        ConfigBootstrap.getInstance().onTagCheckResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // The flag is the connection state reported by the SDK; it is only logged and nothing
        // reacts to it.
        Log.e("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        ConfigBootstrap.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The pressed button is identified by the action extra the SDK puts into the intent; when
        // that extra is missing the null check below ends the method before any equals call.
        String nAction = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nAction == null) return;
        // Each known extra value maps to one log line and anything else falls to the
        // undefined-button branch, so a new button needs its own else-if here.
        if (nAction.equals("my_extra1")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nAction.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nAction.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base class handles the settings check first; isOn and source are then only logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);

        // 将通知内容转发给应用内的广播接收器
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // The explicit component makes this a targeted broadcast to one receiver class in the
        // app's own package, even though the action string is the SDK's notification-received
        // action.
        intent.setComponent(new ComponentName("com.midetro.android.roadtrans.driver", "com.midetro.android.roadtrans.driver.broadcast.MyReceiver"));
        // The four extras are keyed title, content, param (the raw extras string from the SDK) and
        // notificationId; a receiver must read these exact keys, so renaming one here changes that
        // contract.
        intent.putExtra("title", notificationMessage.notificationTitle);
        intent.putExtra("content", notificationMessage.notificationContent);
        intent.putExtra("param", notificationMessage.notificationExtras);
        intent.putExtra("notificationId", notificationMessage.notificationId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);

        // Unlike the arrived case, no component is set, so any receiver registered for this action
        // can get it; only the notification id travels with it.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", notificationMessage.notificationId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is logged but not stored anywhere here.
        Log.e("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag operation results are forwarded to the singleton before the base class, matching the
        // other operator-result callbacks.
        ConfigBootstrap.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

}
