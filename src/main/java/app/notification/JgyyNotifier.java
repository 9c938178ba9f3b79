/*
 * Posts Jgyy notifications in three variants that share one pattern: build a MyReceiver broadcast
 * PendingIntent, decide quiet or normal mode from preferences and the push extras, pick or create
 * a channel on API 26+, post, then optionally play a tone and speak. notifyJgyyWithSound and
 * notifyJgyyWithAudio speak after the tone when speech is on. notifyJgyyWithData splits
 * slash-separated content into lines for the expanded view, and its tone path speaks nothing.
 * notifyJgyyWithSound takes the push's speak flag alone, while the other two also require a saved
 * voice switch. The static counter is shared by all three methods' tone players.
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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 进港预约 带声音提示通知
 */
public class JgyyNotifier {

    /**
     * Static completion count for the tone player, shared by all three methods and by any
     * notifications that overlap.
     */
    public static int counter;

    public static int getCounter() {
        return counter;
    }

    /**
     * Post-increment returns the old value, but the listeners ignore it and read getCounter()
     * afterwards.
     */
    public static int incrementCounter() {
        return counter++;
    }

    /**
     * Returns the new value; used only to put the count back to 0 once a tone has finished.
     */
    public static int setCounter(int counter) {
        JgyyNotifier.counter = counter;
        return counter;
    }

    /**
     * 带声音提示的通知
     */
    public static void notifyJgyyWithSound(Context context, String title, String content, ExtraParams extras, int notifyID) {
        // Besides type and data, the intent carries title, content and the posting time, so the
        // receiver gets the whole message without the notification itself.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent messageintent = new Intent(context, MyReceiver.class);
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // Formatted with the device's default locale and time zone at the moment of posting, using
        // 24-hour time.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");//获取当前时间
        Date date2 = new Date(System.currentTimeMillis());
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        messageintent.putExtra("type", extras.getType());
        messageintent.putExtra("title", title);
        messageintent.putExtra("time", sdf2.format(date2));
        messageintent.putExtra("content", content);
        messageintent.putExtra("data", extras.getData());
        // Without FLAG_UPDATE_CURRENT, an existing PendingIntent with the same notifyID and an
        // equal intent keeps its old extras, because extras take no part in that match.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, notifyID, messageintent, PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Boolean messagetips = false;//初始化时，设为false
        Boolean speakControll = false;//speakControll代表是否发出声音
        Boolean isLatencyNotification = false;
        // getBoolean2 defaults to true, so if the setting was never saved, do-not-disturb counts
        // as on.
        Boolean noDisturbValue = PreferenceUtil.getBoolean2(ConfigKey.免打扰配置.getValue(), context);//true为免打扰

        int importance;
        /**
         * 免打扰配置；
         * */
        if (NotifyHelper.isInTimeRange(23, 0, 4, 0) && noDisturbValue) {//免打扰模式
            // Quiet mode requires both the 23:00–4:00 range check and the saved switch; leaving
            // isLatencyNotification false skips every tone and speech step below.
            isLatencyNotification = false;
            messagetips = false;
            speakControll = false;
            importance = NotificationManager.IMPORTANCE_DEFAULT;//重新设置重要性等级；
        } else {//免打扰模式下true代表免打扰，非免打扰模式true代表发出声音
            isLatencyNotification = true;
            messagetips = PreferenceUtil.getBoolean2(ConfigKey.铃声提示配置.getValue(), context);// 非免打扰模式默认开启铃声；
            // Speech here follows the push flag alone; no saved voice switch is read, unlike the
            // other two methods.
            speakControll = extras.getSpeakEnabled();//发出声音
            // The push's importance only selects a channel on API 26+; below that, PRIORITY_HIGH
            // is used regardless.
            importance = Integer.valueOf(extras.getImportance());
        }

        // Built once before the version branch and shared by both posting paths.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("进港预约货柜堆场通知").bigText(content);
        if (Build.VERSION.SDK_INT >= 26) {
            // An empty result means no channel matches the importance, so the fallback
            // "notification_jgyy" is created at IMPORTANCE_HIGH. All three methods use this id, so
            // whichever creates it first fixes its settings for the rest.
            String channelId=NotifyHelper.findChannelIdByImportance(context,importance);
            if(StringUtils.isEmpty(channelId)) {
                channelId = "notification_jgyy";
                //创建NotificationChannel对象
                NotificationChannel channel = new NotificationChannel(channelId, "进港预约通知", NotificationManager.IMPORTANCE_HIGH);
                //配置通知渠道的属性
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setVibrationPattern(new long[]{1000, 500, 2000});
                //在notificaitonManager中创建该通知渠道
                manager.createNotificationChannel(channel);
            }
            // Called with the channel actually used, fallback included.
            NotifyHelper.showChannelSettingsDialog(context,channelId);
            manager.notify(notifyID,new Notification.Builder(context,channelId)
                    .setSmallIcon(R.drawable.driver)//设置通知小ICON
                    .setContentTitle(title).setContentText(content)//点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)//设置这个标志当用户单击面板就可以让通知将自动取消
                    .setVisibility(Notification.VISIBILITY_PUBLIC)//设置在锁屏显示通知
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setStyle(bigTextStyle)
                    .build());
        } else {
            // Pre-26 path: no channel, so the priority flag stands in for importance.
            manager.notify(notifyID,new Notification.Builder(context).setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title)
                    .setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setStyle(bigTextStyle)
                    .setPriority(Notification.PRIORITY_HIGH).build());
        }

        // Sound only in normal mode; inside it, the ringer must also be in normal mode, so silent
        // and vibrate modes skip tone and speech.
        if (isLatencyNotification == true) {
            if (messagetips == true) {                //默认需要提示音
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {//正常模式
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.messagetips);
                    // speakControll is not effectively final, so the anonymous listener reads this
                    // copy instead.
                    Boolean speakAtStart = speakControll;
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            // Trace: counter 0 becomes 1, and 1 < 1 is false, so the tone plays
                            // once. The counter resets, the player is released, and speech follows
                            // the tone.
                            incrementCounter();
                            if (getCounter() < 1) {
                                mediaPlayer.start();
                            } else {
                                setCounter(0);//复位
                                mediaPlayer.release();
                                if (speakAtStart) {
                                    InfPortTools.getInstance(context).speak(extras.getSpeakText());//语音的通知
                                }
                            }
                        }
                    });
                    mediaPlayer.start();
                }
            } else {//没有提示音
                // With the tone off, speech starts immediately, still only in normal ringer mode.
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {//正常模式
                    if (speakControll) {
                        InfPortTools.getInstance(context).speak(extras.getSpeakText());//语音的通知
                    }
                }
            }
        }
    }

    /**
     * 带语音提示的通知
     */
    public static void notifyJgyyWithAudio(Context context, String title, String content, ExtraParams extras, int notifyID) {
        // Same extras, flags and intent as notifyJgyyWithSound; only the speech rule and the
        // summary text differ.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent messageintent = new Intent(context, MyReceiver.class);
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");//获取当前时间
        Date date2 = new Date(System.currentTimeMillis());
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        messageintent.putExtra("type", extras.getType());
        messageintent.putExtra("title", title);
        messageintent.putExtra("time", sdf2.format(date2));
        messageintent.putExtra("content", content);
        messageintent.putExtra("data", extras.getData());
        // Same PendingIntent flags as notifyJgyyWithSound, so an existing match with this notifyID
        // keeps its earlier extras.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, notifyID, messageintent, PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Boolean messagetips = false;//初始化时，设为false
        Boolean speakControll = false;//不蒋发出声音
        Boolean isLatencyNotification=false;
        // Defaults to true when unsaved, like every getBoolean2 read.
        Boolean noDisturbValue = PreferenceUtil.getBoolean2(ConfigKey.免打扰配置.getValue(), context);//true为免打扰
        int importance;

        /**
         * 免打扰配置；
         * */
        if (NotifyHelper.isInTimeRange(23, 0, 4, 0) && noDisturbValue) {//免打扰模式
            // Quiet mode requires both the night range and the saved switch; the false flags keep
            // tone and speech off after posting.
            isLatencyNotification=false;
            messagetips = false;
            speakControll = false;
            importance = NotificationManager.IMPORTANCE_DEFAULT;//重新设置重要性等级；
        } else {//免打扰模式下true代表免打扰，非免打扰模式true代表发出声音
            isLatencyNotification=true;
            // Importance from the push; it only matters for choosing a channel on API 26+.
            importance=Integer.valueOf(extras.getImportance());
            messagetips = PreferenceUtil.getBoolean2(ConfigKey.铃声提示配置.getValue(), context);// 非免打扰模式默认开启铃声；
            // Speech needs the push flag and the saved ConfigKey.进港预约作业指南语音配置 switch; for example,
            // push true with the switch never saved reads true, so speech is on.
            if (extras.getSpeakEnabled() && PreferenceUtil.getBoolean2(ConfigKey.进港预约作业指南语音配置.getValue(), context)) {//当语音开关开，且处于非免打扰模式下需要发出声音；
                speakControll = true;//将发出声音
            } else {
                speakControll = false;//不将出发声音
            }
        }

        if (Build.VERSION.SDK_INT >= 26) {
            // Shares the "notification_jgyy" fallback id with the other two methods.
            String channelId=NotifyHelper.findChannelIdByImportance(context,importance);
            if(StringUtils.isEmpty(channelId)) {
                channelId = "notification_jgyy";
                //创建NotificationChannel对象
                NotificationChannel channel = new NotificationChannel(channelId, "进港预约通知", NotificationManager.IMPORTANCE_HIGH);
                //配置通知渠道的属性
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setVibrationPattern(new long[]{1000, 500, 2000});
                //在notificaitonManager中创建该通知渠道
                manager.createNotificationChannel(channel);
            }
            NotifyHelper.showChannelSettingsDialog(context,channelId);
            // The same style is built separately in each branch, with identical text.
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("进港预约作业指南通知").bigText(content);
            manager.notify(notifyID,new Notification.Builder(context,channelId)
                    .setSmallIcon(R.drawable.driver)//设置通知小ICON
                    .setContentTitle(title).setContentText(content)//点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)//设置这个标志当用户单击面板就可以让通知将自动取消
                    .setVisibility(Notification.VISIBILITY_PUBLIC)//设置在锁屏显示通知
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setStyle(bigTextStyle)
                    .build());
        } else {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("进港预约作业指南通知").bigText(content);
            manager.notify(notifyID,new Notification.Builder(context).setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title).setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setStyle(bigTextStyle)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build());
        }

        if (isLatencyNotification == true) {
            if (messagetips == true) {                //默认需要提示音
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {//正常模式
                    // The tone is played only after the notification has been posted, so the sound
                    // and the visible notification arrive together.
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.messagetips);
                    // This listener replays the tone, releases it, then issues speech if
                    // speakControll is true.
                    Boolean speakAtStart = speakControll;
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            // Counter goes 0 to 1, which is not below 1, so the tone plays once;
                            // the reset leaves 0 for the next notification.
                            incrementCounter();
                            if (getCounter() < 1) {
                                mediaPlayer.start();
                            } else {
                                setCounter(0);//复位
                                mediaPlayer.release();
                                if (speakAtStart) {
                                    InfPortTools.getInstance(context).speak(extras.getSpeakText());//语音的通知
                                }
                            }
                        }
                    });
                    mediaPlayer.start();
                }//没有判断静音模式和震动模式
            } else {//没有提示音
                // No tone: speech, if enabled, starts immediately under the same ringer-mode
                // check.
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {//正常模式
                    if (speakControll) {
                        InfPortTools.getInstance(context).speak(extras.getSpeakText());//语音的通知
                    }
                }//没有判断静音模式和震动模式
            }
        }
    }

    /**
     * 无提示音的通知
     */
    public static void notifyJgyyWithData(Context context, String title, String content, ExtraParams extras, int notifyID) {
        // Extras carry only type and data here, so the receiver gets no title, time or content
        // from this intent.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent messageintent = new Intent(context, MyReceiver.class);
        messageintent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        messageintent.putExtra("type", extras.getType());
        messageintent.putExtra("data", extras.getData());
        // notifyID is the request code, keeping this PendingIntent apart from those of other
        // notifications.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, notifyID, messageintent, PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Boolean messagetips = false;//初始化时，设为false
        Boolean speakControll = false;//不蒋发出声音
        Boolean isLatencyNotification=false;
        // Unsaved do-not-disturb reads as true, as in the other methods.
        Boolean noDisturbValue = PreferenceUtil.getBoolean2(ConfigKey.免打扰配置.getValue(), context);//true为免打扰
        int importance;

        /**
         * 免打扰配置；
         * */
        if (NotifyHelper.isInTimeRange(23, 0, 4, 0) && noDisturbValue) {//免打扰模式
            // Quiet mode: both the range check and the saved switch hold, so posting is silent.
            isLatencyNotification=false;
            messagetips = false;
            speakControll = false;
            importance = NotificationManager.IMPORTANCE_DEFAULT;//重新设置重要性等级；
        } else {//免打扰模式下true代表免打扰，非免打扰模式true代表发出声音
            isLatencyNotification=true;
            importance=Integer.valueOf(extras.getImportance());
            messagetips = PreferenceUtil.getBoolean2(ConfigKey.铃声提示配置.getValue(), context);// 非免打扰模式默认开启铃声；
            // Same two-part speech rule as notifyJgyyWithAudio, written as one expression; only
            // the no-tone branch below reads it.
            speakControll=extras.getSpeakEnabled() && PreferenceUtil.getBoolean2(ConfigKey.进港预约作业指南语音配置.getValue(), context);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            String channelId=NotifyHelper.findChannelIdByImportance(context,importance);
            if(StringUtils.isEmpty(channelId)) {
                channelId = "notification_jgyy";
                //创建NotificationChannel对象
                NotificationChannel channel = new NotificationChannel(channelId, "进港预约通知", NotificationManager.IMPORTANCE_HIGH);
                //配置通知渠道的属性
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setVibrationPattern(new long[]{1000, 500, 2000});
                //在notificaitonManager中创建该通知渠道
                manager.createNotificationChannel(channel);
            }
            NotifyHelper.showChannelSettingsDialog(context,channelId);
            // Each slash becomes a line break in the expanded view: "A/B/C" gives "A\nB\nC\n".
            // split drops trailing empty pieces, so "A/B/" gives "A\nB\n", and empty content gives
            // "\n".
            String[] s =content.split("/");
            String moResult="";
            for (int i=0;i<s.length;i++){
                moResult= moResult+s[i]+"\n";
            }
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("进港预约作业指南通知").bigText(moResult);
            // setContentText keeps the raw content, slashes included; only the expanded big-text
            // view shows the split lines.
            manager.notify(notifyID,new Notification.Builder(context,channelId)
                    .setSmallIcon(R.drawable.driver)//设置通知小ICON
                    .setContentTitle(title).setContentText(content)//点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)//设置这个标志当用户单击面板就可以让通知将自动取消
                    .setVisibility(Notification.VISIBILITY_PUBLIC)//设置在锁屏显示通知
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setStyle(bigTextStyle)
                    .build());
        } else {
            // Same split as the API 26+ branch, repeated for the pre-26 builder.
            String[] s =content.split("/");
            String moResult="";
            for (int i=0;i<s.length;i++){
                moResult= moResult+s[i]+"\n";
            }
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText("进港预约作业指南通知").bigText(moResult);
            manager.notify(notifyID,new Notification.Builder(context).setSmallIcon(R.drawable.driver)// 设置通知小ICON
                    .setContentTitle(title)
                    .setContentText(content)// 点下拉后显示
                    .setAutoCancel(true).setShowWhen(true).setContentIntent(pIntent)// 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setStyle(bigTextStyle)
                    .setPriority(Notification.PRIORITY_HIGH).build());
        }

        if (isLatencyNotification==true) {
            if (messagetips==true) {//默认需要提示音
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {//正常模式
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.messagetips);
                    // This listener has no speech step, so speakControll is read only on the
                    // no-tone branch.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            // Counter goes 0 to 1, and 1 < 1 is false, so the tone plays once;
                            // then the counter resets and the player is released.
                            incrementCounter();
                            if (getCounter() < 1) {
                                mediaPlayer.start();
                            } else {
                                setCounter(0);//复位
                                mediaPlayer.release();
                            }
                        }
                    });
                    mediaPlayer.start();
                }//没有判断静音模式和震动模式
            } else {//没有提示音
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {//正常模式
                    // Without the tone, speech needs both the push flag and the saved voice
                    // switch, plus normal ringer mode.
                    if (speakControll){
                        InfPortTools.getInstance(context).speak(extras.getSpeakText());//语音的通知
                    }
                }//没有判断静音模式和震动模式
            }
        }
    }

}
