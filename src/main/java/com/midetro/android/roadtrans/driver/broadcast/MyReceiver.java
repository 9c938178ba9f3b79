/*
 * Receives JPush broadcasts and branches on the intent action. Registrations, custom messages and
 * connection changes are only logged. A received notification is passed to NotifyHelper, and an
 * opened notification sends the user to a screen. For an opened notification the type extra is
 * checked twice, once as a raw string and once as a PortCode, and both switches run, so each can
 * start a screen. Every branch runs inside one try block, so an exception is logged together with
 * the action instead of escaping onReceive.
 */
package com.midetro.android.roadtrans.driver.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.share.android.utils.Logger;

import com.midetro.android.roadtrans.driver.activity.message.MessageDetailActivity;

import app.notify.NotifyHelper;
import app.notify.PortOrderNavigator;
import port.codes.PortCode;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // An intent without extras gives null here; any branch that reads the bundle then
            // throws, and the outer catch logs it.
            Bundle bundle = intent.getExtras();
            Logger.d("JIGUANG-Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: ");
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                String title = bundle.getString("title");
                String content = bundle.getString("content");
                String jumpType = bundle.getString("param");
                // Bundle.getInt returns 0 when the key is absent.
                int notificationId = bundle.getInt("notificationId");
                // The title, the content, the param value as the jump type, and the id are passed
                // on exactly as received, with no null checks here.
                NotifyHelper.dispatchNotification(context, title, content, jumpType, notificationId);
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                String pushType = bundle.getString("type");
                // The PortCode is computed before the string switch; a null type makes the string
                // switch throw a NullPointerException, which ends in the catch block.
                PortCode pushCode = PortCode.fromCode(pushType);
                switch (pushType) {
                    case "GUIDE":
                        // Only the extrakey extra is passed to the navigator for guide pushes.
                        PortOrderNavigator.handlePushMessage(context, bundle.getString("extrakey"));
                        break;
                    case "NORMAL": {
                        // Opens the message detail screen with the notification's title, time and
                        // content extras.
                        Intent i = new Intent(context, MessageDetailActivity.class);
                        i.putExtra("title", bundle.getString("title"));
                        i.putExtra("time", bundle.getString("time"));
                        i.putExtra("content", bundle.getString("content"));
                        ActivityUtils.startActivity(i);
                        break;
                    }
                    default:
                        break;
                }
                // This switch runs after the string switch whatever that switch did, so a type
                // matched by both can open two screens.
                switch (pushCode) {
                    case 货柜作业指南NORMAL:
                        // On this path the data extra, not extrakey, is handed to openPortOrder.
                        PortOrderNavigator.openPortOrder(context, bundle.getString("data"));
                        break;
                    case 货柜作业指南LOCK:
                    case 货柜堆场关闭:
                    case 普通全局广播:
                    case 普通别名通知:
                    // These five codes share one detail screen, built from the same three extras
                    // as the NORMAL case.
                    case 普通标签通知: {
                        Intent i = new Intent(context, MessageDetailActivity.class);
                        i.putExtra("title", bundle.getString("title"));
                        i.putExtra("time", bundle.getString("time"));
                        i.putExtra("content", bundle.getString("content"));
                        ActivityUtils.startActivity(i);
                        break;
                    }
                    default:
                        break;
                }
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // If the extra is missing, the state reads as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // A malformed push is only logged here, so the receiver does not crash.
            Logger.w("JIGUANG-Example", "[MyReceiver] onReceive failed - " + intent.getAction() + ": " + e);
        }
    }
}
