/*
 * A foreground service whose only work is keeping its notification shown: onCreate calls
 * startForeground with id 1000 and the result of buildNotification. On API 26 and up the builder
 * picks a channel by searching existing channels from high importance downward, and creates a
 * high-importance channel if none is found. If the chosen channel is switched off, it opens a
 * dialog over the current activity that leads to that channel's settings. The static dialogShown
 * flag, shared by every instance, keeps that dialog to one at a time, and tapping the notification
 * opens SplashActivity.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.SplashActivity;

import java.util.List;

import app.utils.common.tools.ActivityLauncher;
import app.toast.StringUtils2;

public class MyService extends Service {
    /**
     * Shared across instances so that at most one settings dialog is open at a time. The two
     * dialog buttons and cancelling the dialog clear it.
     */
    public static boolean dialogShown = false;
    public static final String TAG = MyService.class.getSimpleName();

    /**
     * Returns the value it was given, so callers can set and use it in one expression.
     */
    public static boolean setDialogShown(boolean dialogShown) {
        MyService.dialogShown = dialogShown;
        return dialogShown;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e(TAG, "onCreate");
        // 以前台服务方式运行
        startForeground(1000, buildNotification());
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        // true also removes the notification, not just the foreground state.
        stopForeground(true);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 构造前台服务的通知.
     */
    public Notification buildNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(MyService.this, SplashActivity.class);
        // With CLEAR_TOP, an existing SplashActivity in the task is brought forward and the
        // activities above it are cleared; request code 1 plus FLAG_UPDATE_CURRENT makes each
        // rebuild update the same pending intent, and FLAG_IMMUTABLE keeps others from altering
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(MyService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= 26) {
            // The search starts at IMPORTANCE_HIGH (4) and steps down; for example, if the app has
            // only a default-importance (3) channel, 4 finds nothing and the step to 3 returns
            // that channel's id.
            String channelId = findChannelIdByImportance(NotificationManager.IMPORTANCE_HIGH);
            if (StringUtils2.isEmpty(channelId)) {
                // 创建系统通知通道
                channelId = "notification_system";
                NotificationChannel sysChannel = new NotificationChannel("notification_system", "系统通知", NotificationManager.IMPORTANCE_HIGH);
                sysChannel.enableVibration(true);
                sysChannel.setShowBadge(true);
                // The pattern alternates off and on in milliseconds: wait 1000, vibrate 500, then
                // pause 2000.
                sysChannel.setVibrationPattern(new long[]{1000, 500, 2000});
                notificationManager.createNotificationChannel(sysChannel);
            }

            // 是否开启系统通知
            showChannelSettingsDialog(channelId);

            Notification.Builder builder = new Notification.Builder(this, channelId)
                    .setSmallIcon(R.drawable.driver)
                    .setContentTitle("前台服务")
                    .setContentText("蓝宝定位服务运行中")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setCategory(Notification.CATEGORY_MESSAGE);
            return builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.driver)
                    .setContentTitle("前台服务")
                    .setContentText("蓝宝定位服务运行中")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH);
            // Below API 26 there are no channels, so the priority setting takes the place of
            // channel importance.
            return builder.build();
        }
    }

    /**
     * 通过重要性查找通知通道
     */
    public String findChannelIdByImportance(int importance) {
        // Importance 0 is IMPORTANCE_NONE, so the recursion stops before it and a blocked channel
        // is never picked; below API 26 the method returns the empty string at once.
        if (importance > 0) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                List<NotificationChannel> channelList = notificationManager.getNotificationChannels();
                for (NotificationChannel channel : channelList) {
                    if (channel.getImportance() == importance) {
                        return channel.getId();
                    }
                }

                // 未能找到重要性匹配的通知通道，使用降级的重要性方法
                return findChannelIdByImportance(importance - 1);
            }
        }
        // 未能找到任何通知通道，返回空ID
        return "";
    }

    public void showChannelSettingsDialog(String channelId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

            // The dialog appears only when the user has blocked the channel, and the flag stops a
            // second one while the first is still open.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE && !dialogShown) {
                dialogShown = true;

                // 使用当前Activity作为对话框的上下文
                AlertDialog dialog = new AlertDialog.Builder(ActivityLauncher.getCurrent())
                        .setTitle("服务通知权限")
                        .setMessage("建议开启" + channel.getName() + "通知权限，否则可能导致数据上传错误！")
                        .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The flag is cleared before leaving, so a later build can offer
                                // the dialog again.
                                MyService.setDialogShown(false);

                                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", MyService.this.getPackageName());
                                intent.putExtra("android.provider.extra.CHANNEL_ID", channel.getId());
                                // The settings screen is started from a Service context, which
                                // requires FLAG_ACTIVITY_NEW_TASK; the two extras point it at this
                                // package and this channel.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyService.this.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                MyService.setDialogShown(false);
                            }
                        })
                        .create();
                // Being cancelable lets back press or an outside tap close the dialog, and the
                // cancel listener below clears the flag in that case too.
                dialog.setCancelable(true);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        MyService.setDialogShown(false);
                    }
                });
                dialog.show();
            }
        }
    }
}
