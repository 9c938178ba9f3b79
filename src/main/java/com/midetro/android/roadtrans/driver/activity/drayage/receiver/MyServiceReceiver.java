/*
 * Reacts to any broadcast it receives by raising a muted music stream to volume 1. When the
 * "MyService" preference is on, it also starts MyService if it is not running, always starts
 * HideKeepTipService, and holds the wake lock while the screen is off, releasing it when the
 * screen turns on or the user unlocks. When the preference is off it only asks LocationHelper to
 * ensure location work is running. Only an instance built with the second constructor has a wake
 * lock to manage. HideKeepTipService sends an explicit broadcast to this receiver when destroyed,
 * which starts it again while the preference is on.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.midetro.android.roadtrans.driver.activity.drayage.service.HideKeepTipService;
import com.midetro.android.roadtrans.driver.activity.drayage.service.MyService;

import app.common.base.driver.main.activity.drayage.util.PrefsHelper;
import app.keepalive.service.ServiceStarter;
import app.common.base.driver.main.util.location.LocationHelper;

public class MyServiceReceiver extends BroadcastReceiver {
    public final String tag = "ServiceReceiver";
    /**
     * Null for instances built with the no-argument constructor, which is why both screen branches
     * check for null before touching it.
     */
    public PowerManager.WakeLock wakeLock = null;

    public MyServiceReceiver() {
    }

    public MyServiceReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    public final void unmuteMusicStream(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Only an exactly silent stream is changed, and only up to 1; any volume the user
            // already set above 0 is left as it is.
            if (volume == 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, AudioManager.FLAG_PLAY_SOUND);
            }
        } catch (Exception e) {
            // 忽略异常，避免影响主逻辑
        }
    }

    @SuppressLint("Wakelock")
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(tag, "接收到广播:" + intent.getAction());

        if (context != null) {
            unmuteMusicStream(context);
        }

        // MODE_MULTI_PROCESS makes the value be re-read so a change written by another process is
        // seen; an unset key defaults to false and takes the else branch.
        boolean serviceSwitch = PrefsHelper.getPrefs(context, Context.MODE_MULTI_PROCESS).getBoolean("MyService", false);
        if (serviceSwitch) {
            // 正常接收广播逻辑
            boolean isRunning = ServiceStarter.isServiceRunning(context,
                    "com.midetro.android.roadtrans.driver.activity.drayage.service.MyService");
            if (!isRunning) {
                // From API 26 a background start must use startForegroundService, after which the
                // started service has to call startForeground promptly or the system stops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, MyService.class));
                } else {
                    context.startService(new Intent(context, MyService.class));
                }
                Log.e(tag, "启动MyService");
            } else {
                Log.e(tag, "MyService已经在运行");
            }

            // Started on every broadcast regardless of isRunning; a start for an already running
            // service just delivers another onStartCommand to the existing instance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, HideKeepTipService.class));
            } else {
                context.startService(new Intent(context, HideKeepTipService.class));
            }

            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // The isHeld check keeps acquire and release paired: a second SCREEN_OFF does not
                // add another acquisition that a single release would leave held.
                if (wakeLock != null && !wakeLock.isHeld()) {
                    wakeLock.acquire();
                    Log.e(tag, "启动唤醒锁");
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                    Log.e(tag, "重置唤醒锁");
                }
            }
        } else {
            // MyService 开关未开启
            Log.e(tag, "接收到广播,什么都不做");
            Log.e(tag, "MyService已经在运行");
            LocationHelper.getInstance().ensureRunning();
        }
    }
}
