/*
 * Moves the given service to the foreground with an ongoing notification that opens
 * MyTaskListActivity when tapped. On Android O and later it first creates the low-importance
 * channel the notification is posted on. Before O there are no channels, and the builder's
 * priority applies instead. The method ends in startForeground, so it must be called on a service
 * that is already running.
 */
package app.keepalive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskListActivity;

public class ForegroundNotifier {
    private static final String TASK_CHANNEL_ID = "task";

    public static void showForegroundNotification(Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(TASK_CHANNEL_ID, "短倒任务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager it returns before startForeground, so the service is
            // not moved to the foreground.
            if (manager == null) {
                return;
            }
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(service, MyTaskListActivity.class);
        // Request code 0 with FLAG_IMMUTABLE, so the system may return the same PendingIntent for
        // an equal intent.
        PendingIntent pi = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(service,TASK_CHANNEL_ID)
                .setContentIntent(pi)
                .setSmallIcon(R.drawable.icon_driver)
                .setContentTitle("蓝宝短倒消息通知")
                .setContentText("请不要强制退出，否则接收不到任务通知！")
                .setAutoCancel(false)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        // FLAG_NO_CLEAR keeps clear-all from removing the notification, in addition to setOngoing.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // The notification id is fixed at 10, so a repeated call replaces the same notification
        // instead of adding another.
        service.startForeground(10, notification);
    }
}
