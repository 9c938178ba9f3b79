/*
 * Posts a drayage push notification that opens MyReceiver when tapped, then may play a tone and
 * speak the push's text aloud. notifyDrayage first chooses between a quiet night mode and normal
 * mode from the do-not-disturb, tone and drayage-voice preferences plus the push extras. It then
 * picks or creates a notification channel on API 26+ and posts. On the tone path it plays
 * messagetips once, then releases the player and speaks only if speech was enabled; the static
 * counter drives that replay check and is shared by every call.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.broadcast.MyReceiver;

import app.data.model.push.ExtraParams;
import app.notify.NotifyHelper;
import app.speech.InfPortTools;
import com.blankj.utilcode.util.StringUtils;

/**
 * 短倒通知
 */
public class DrayageNotifier {

    /**
     * Completion count for the tone player; being static, overlapping notifications read and reset
     * the same value.
     */
    public static int counter;

    public static int getCounter() {
        return counter;
    }

    /**
     * Post-increment returns the old value, but callers ignore it and read getCounter()
     * afterwards.
     */
    public static int incrementCounter() {
        return counter++;
    }

    /**
     * Returns the new value; used only to reset the count to 0 once the tone has finished.
     */
    public static int setCounter(int counter) {
        DrayageNotifier.counter = counter;
        return counter;
    }



    /**
     * 短倒通知
     *
     * @param title   通知标题
     * @param content 通知内容
     */
    public static void notifyDrayage(Context context, String title, String content, ExtraParams params, int notifyID) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent messageintent = new Intent(context, MyReceiver.class);
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        messageintent.putExtra("type", params.getType());
        messageintent.putExtra("data", params.getData());
        // notifyID doubles as the request code, so each notification keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces extras on a matching one, FLAG_ONE_SHOT lets it fire once,
        // and FLAG_IMMUTABLE exists only from API 23, hence the version check.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, notifyID, messageintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Boolean messagetips = false;//初始化时，设为false//true为开启，false为关闭
        Boolean speakControll = false;// true代表发出声音
        Boolean isLatencyNotification = false;
        // getBoolean2 defaults to true, so if the setting was never saved, do-not-disturb counts
        // as on.
        Boolean noDisturbValue = PreferenceUtil.getBoolean2(ConfigKey.免打扰配置.getValue(), context);// true为免打扰
        int importance;

        /**
         * 免打扰配置；
         * */

        if (NotifyHelper.isInTimeRange(23, 0, 4, 0) && noDisturbValue) {// 免打扰模式
            // Quiet mode applies only when the 23:00–4:00 range check and the saved do-not-disturb
            // setting both hold; isLatencyNotification stays false, so no tone or speech follows
            // the post.
            messagetips = false;
            speakControll = false;
            importance = NotificationManager.IMPORTANCE_DEFAULT;// 重新设置重要性等级；

        } else {// 免打扰模式下true代表免打扰，非免打扰模式true代表发出声音
            isLatencyNotification = true;
            // The push sets importance here; it only selects a channel on API 26+ and plays no
            // part below that.
            importance = Integer.valueOf(params.getImportance());
            messagetips = PreferenceUtil.getBoolean2(ConfigKey.铃声提示配置.getValue(), context);// 非免打扰模式默认开启铃声；
            speakControll = params.getSpeakEnabled();

            // --------------------非免打扰模式下；判断“铃声提示”和“短倒语音”的开关配置
            if (speakControll && PreferenceUtil.getBoolean2(ConfigKey.短倒语音配置.getValue(), context)) {// 当语音开关开，且处于非免打扰模式下需要发出声音；
                speakControll = true;// 发出声音
            } else {
                speakControll = false;// 不发出声音
            }

        }

        if (Build.VERSION.SDK_INT >= 26) {
            // An empty result means no existing channel matches this importance, so a fallback
            // channel is built. Its importance is fixed at IMPORTANCE_HIGH whatever was requested,
            // and recreating an existing id does not change the importance it already has.
            String channelId = NotifyHelper.findChannelIdByImportance(context, importance);
            if (StringUtils.isEmpty(channelId)) {
                channelId = "notification_drayage";
                //创建NotificationChannel对象
                NotificationChannel channel = new NotificationChannel(channelId, "短倒通知", NotificationManager.IMPORTANCE_HIGH);
                //配置通知渠道的属性
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setVibrationPattern(new long[]{1000, 500, 2000});
                //在notificaitonManager中创建该通知渠道
                manager.createNotificationChannel(channel);
            }
            // Called with whichever channel id will actually be used, the fallback included.
            NotifyHelper.showChannelSettingsDialog(context, channelId);

            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("云途-短倒通知").bigText(content);
            manager.notify(notifyID, new Notification.Builder(context, channelId)
                    .setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title)
                    .setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setVisibility(Notification.VISIBILITY_PUBLIC)// 设置在锁屏显示通知
                    .setCategory(Notification.CATEGORY_MESSAGE).setStyle(bigTextStyle)
                    .build());

        } else {// 8.0以下
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("云途-短倒通知").bigText(content);
            // Below API 26 there are no channels; setPriority(PRIORITY_HIGH) stands in, so the
            // computed importance has no effect here.
            manager.notify(notifyID, new Notification.Builder(context).setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title)
                    .setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setStyle(bigTextStyle)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build());

        }

        // Sound runs only in normal mode, and then only while the ringer is in normal mode; silent
        // and vibrate ringer modes skip both tone and speech.
        if (isLatencyNotification == true) {
            if (messagetips == true) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {// 正常模式

                    MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.messagetips);
                    // speakControll is reassigned above, so it isn't effectively final and the
                    // anonymous listener can't read it; this copy can.
                    Boolean speakAtStart = speakControll;
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            // Trace: counter 0 becomes 1, and 1 < 1 is false, so the tone plays
                            // once. The counter resets to 0, the player is released, and speech
                            // starts after the tone rather than over it.
                            incrementCounter();
                            if (getCounter() < 1) {
                                mediaPlayer.start();
                            } else {
                                setCounter(0);// 复位
                                mediaPlayer.release();
                                if (speakAtStart) {
                                    InfPortTools.getInstance(context).speak(params.getSpeakText());// 语音的通知
                                }
                            }
                        }
                    });
                    mediaPlayer.start();
                }// 没有判断静音模式和震动模式
            } else {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {// 正常模式
                    // With the tone switched off, speech starts right away under the same
                    // ringer-mode check.
                    if (speakControll) {
                        InfPortTools.getInstance(context).speak(params.getSpeakText());// 语音的通知
                    }
                }// 没有判断静音模式和震动模式
            }
        }

    }

}
