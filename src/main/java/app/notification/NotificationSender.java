/*
 * Posts a general system notification that, when tapped, broadcasts type, title, posting time and
 * content to MyReceiver. notifyGeneral chooses quiet or normal mode from the do-not-disturb
 * preference and the night range check, then picks or creates a channel on API 26+ from the
 * importance and posts. Its last step speaks the push's text only when all three flags it checks
 * are true. No tone is played here.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.broadcast.MyReceiver;

import app.data.model.push.ExtraParams;
import app.notify.NotifyHelper;
import app.speech.InfPortTools;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 发送一般通知
 */
public class NotificationSender {

    /**
     * 一般通知
     *
     * @param title   通知标题
     * @param content 通知内容
     */
    public static void notifyGeneral(Context context, String title, String content, ExtraParams params, int notifyID) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent messageintent = new Intent(context, MyReceiver.class);
        // Formats the posting time with the device's default locale and time zone, in 24-hour
        // form.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        // 获取当前时间
        Date date2 = new Date(System.currentTimeMillis());
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        messageintent.putExtra("type", params.getType());
        messageintent.putExtra("title", title);
        messageintent.putExtra("time", sdf2.format(date2));
        messageintent.putExtra("content", content);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // notifyID; FLAG_ONE_SHOT lets it fire once.
        int piFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so it is added conditionally.
        if (Build.VERSION.SDK_INT >= 23) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pIntent = PendingIntent.getBroadcast(context, notifyID, messageintent, piFlags);
        Boolean isLatencyNotification = false;
        Boolean messagetips = false;// true为打开，false为关闭//初始化时，设为false
        // getBoolean2 defaults to true, so if the setting was never saved, do-not-disturb counts
        // as on.
        Boolean noDisturbValue = PreferenceUtil.getBoolean2(ConfigKey.免打扰配置.getValue(), context);// true为免打扰

        int importance;
        // Left unassigned here; both branches set it before the final check reads it.
        Boolean speakControll;
        /**
         * 免打扰配置；
         * */
        if (NotifyHelper.isInTimeRange(23, 0, 4, 0) && noDisturbValue) {// 免打扰模式
            // Quiet mode: the range check and the saved switch both hold, so importance drops to
            // DEFAULT and speech is off.
            isLatencyNotification = false;
            importance = NotificationManager.IMPORTANCE_DEFAULT;// 重新设置重要性等级；
            speakControll = false;
        } else {// 免打扰模式下true代表免打扰，非免打扰模式true代表发出声音
            // Importance and the speak flag both come straight from the push; no saved voice
            // switch is consulted.
            importance = Integer.valueOf(params.getImportance());
            speakControll = params.getSpeakEnabled();
        }

        // Built once before the version branch and shared by both posting paths.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("云途系统通知").bigText(content);
        if (Build.VERSION.SDK_INT >= 26) {
            // An empty result means no channel matches, so the fallback "notification_system" is
            // created at IMPORTANCE_HIGH, whatever importance was asked for.
            String channelId = NotifyHelper.findChannelIdByImportance(context, importance);
            if (StringUtils.isEmpty(channelId)) {
                channelId = "notification_system";
                //创建NotificationChannel对象
                NotificationChannel channel = new NotificationChannel(channelId, "系统通知", NotificationManager.IMPORTANCE_HIGH);
                //配置通知渠道的属性
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setVibrationPattern(new long[]{1000, 500, 2000});
                //在notificaitonManager中创建该通知渠道
                manager.createNotificationChannel(channel);

            }
            NotifyHelper.showChannelSettingsDialog(context, channelId);
            manager.notify(notifyID, new Notification.Builder(context, channelId)
                    .setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title).setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setVisibility(Notification.VISIBILITY_PUBLIC)// 设置在锁屏显示通知
                    .setCategory(Notification.CATEGORY_MESSAGE).setStyle(bigTextStyle).build());
        } else {// 26以下
            // Pre-26 devices have no channels; PRIORITY_HIGH stands in, and the computed
            // importance is unused.
            manager.notify(notifyID, new Notification.Builder(context).setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title)
                    .setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setStyle(bigTextStyle)
                    .setPriority(Notification.PRIORITY_HIGH).build());
        }

        // All three flags must be true; unlike the tone-playing notifiers, this check does not
        // look at the ringer mode.
        if (isLatencyNotification == true && messagetips == true && speakControll == true) {
            InfPortTools.getInstance(context).speak(params.getSpeakText());// 语音的通知
        }
    }
}
