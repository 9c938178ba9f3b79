/*
 * Runs as a foreground service: each start command gets the notification manager once, creates a
 * silent high-importance channel on API 26 and later, posts a foreground notification with id 100,
 * and posts a RestartRunnable 100 ms later. When destroyed it sends an explicit broadcast to
 * MyServiceReceiver, which starts this service again while its "MyService" preference is on.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.common.base.driver.main.activity.drayage.listener.RestartRunnable;

public class HideKeepTipService extends Service {
    public NotificationManager notificationManager = null;
    public Notification notification = null;
    /**
     * tag serves both as the log tag and as the notification channel id; keepLiveName is not read
     * in this class.
     */
    public String tag = "HideKeepTipService", keepLiveName = "KeepLive";

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fetched once and reused on later starts; it must be set before startForegroundKeepAlive,
        // which uses it on API 26 and later.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        startForegroundKeepAlive();
        // A Handler built without a looper uses the calling thread's; onStartCommand runs on the
        // main thread, so the runnable runs there after 100 ms.
        new Handler().postDelayed(new RestartRunnable(this), 100);
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    public final void startForegroundKeepAlive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating the channel on every start is harmless: a channel with the same id is kept,
            // and its user-changed settings are not reset.
            NotificationChannel notificationChannel = new NotificationChannel(tag, "短倒定位通知", importance);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            // A single zero-length pattern goes with enableVibration(false) so no vibration is
            // configured on the channel.
            long[] vibrationPattern = {0};
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notification = new NotificationCompat.Builder(this, tag)
                .setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("保活")
                .setContentText("正在记录您的运单")
                .setSound(null)
                .build();

        // The id must be non-zero for startForeground; reusing 100 on each start replaces the same
        // notification instead of adding another.
        startForeground(100, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("杀死", "HideKeepTipService");
        sendRestartBroadcast();
    }

    public final void sendRestartBroadcast() {
        // From API 26 implicit broadcasts do not reach manifest-declared receivers, so the
        // component makes it explicit; on older versions the action alone reaches a receiver
        // registered for it.
        Intent intent = new Intent("com.midetro.android.roadtrans.driver.activity.drayage.receiver.MyServiceReceiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setComponent(new ComponentName(getPackageName(), "com.midetro.android.roadtrans.driver.activity.drayage.receiver.MyServiceReceiver"));
        }
        sendBroadcast(intent);
    }
}
