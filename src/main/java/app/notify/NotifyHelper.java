/*
 * Turns incoming push payloads into system notifications and provides notification-permission
 * helpers. dispatchNotification parses the extras JSON and routes on one of two keys. A plain
 * string key leads to the guide, normal or sound paths here; a typed parameter object goes to
 * notifier classes, gated by stored preferences. On Android O and later, the guide and normal
 * builders reuse an existing channel found by importance or create their own. They may then show a
 * settings dialog when that channel is blocked, and a static flag keeps that dialog to one at a
 * time. A time-of-day range check and cancellation by id are also provided.
 */
package app.notify;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Time;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.broadcast.MyReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import app.data.model.push.ExtraParams;
import app.notification.ConfigKey;
import app.notification.DrayageNotifier;
import app.notification.JgyyNotifier;
import app.notification.NotificationSender;
import app.notification.PreferenceUtil;
import port.codes.InAppMessenger;
import port.codes.PortCode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知帮助类
 */
public class NotifyHelper {

  // 记录通道设置对话框是否已显示
  public static boolean channelDialogShown;

  static {
    // 访问应用上下文
    DriverApplication.getAppContext();
  }

  /**
   * 通知 消息类型处理方法
   *
   * @param context 安卓上下文
   * @param title 通知标题
   * @param message 通知内容
   * @param extras 扩展参数
   * @param id 通知编号
   */
  public static void dispatchNotification(Context context, String title, String message,
      String extras, int id) throws JSONException {
    // Throws JSONException when extras is not a JSON object. When the object has neither
    // recognised key, nothing is shown.
    JSONObject jsonObject = new JSONObject(extras);
    if (jsonObject.has("androidNotification extras key")) {
      String key = jsonObject.getString("androidNotification extras key");
      // An empty-string key plays a bundled sound only, with no notification. Any key other than
      // the listed ones is treated as a guide notification and passed on as the tap extra.
      switch (key) {
        case "NORMAL":
          // 普通通知
          showNormalNotification(context, title, message, key, id);
          break;
        case "":
          // 自定义声音通知
          MediaPlayer player = MediaPlayer.create(context, R.raw.drayagemessage);
          // The player is released in its completion listener, so each sound frees its own player
          // once playback ends.
          player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
              mp.release();
            }
          });
          player.start();
          break;
        case "drayage-demandpublish":
          // 服务订单指派通知，此处不做处理
          break;
        default:
          // 进港预约作业指南通知
          showGuideNotification(context, title, message, key, id);
          break;
      }
    } else if (jsonObject.has("extrasparam")) {
      // 极光自定义的携带参数
      ExtraParams params = JSON.parseObject(jsonObject.getString("extrasparam"), ExtraParams.class);
      // 获取推送类型
      PortCode code = PortCode.fromCode(params.getType());
      // The raw type string is mapped to a PortCode constant and dispatched on it.
      switch (code) {
        // The lock and normal guide types are shown without checking any stored preference.
        case 货柜作业指南LOCK:
          JgyyNotifier.notifyJgyyWithAudio(context, title, message, params, id);
          break;
        case 货柜作业指南NORMAL:
          // 推送进港指南
          JgyyNotifier.notifyJgyyWithData(context, title, message, params, id);
          break;
        case 货柜堆场关闭:
          // When the yard preference is off, nothing is shown, and any notification already
          // showing with this id is cancelled.
          if (PreferenceUtil.getBoolean2(ConfigKey.货柜的堆场配置.getValue(),context)) {
            JgyyNotifier.notifyJgyyWithSound(context, title, message, params, id);
          } else {
            NotifyHelper.cancelNotification(context, id);
          }
          break;
        case 普通别名通知:
          if (PreferenceUtil.getBoolean2(ConfigKey.普通消息配置.getValue(),context)) {
            NotificationSender.notifyGeneral(context, title, message, params, id);
          } else {
            NotifyHelper.cancelNotification(context, id);
          }
          // Only alias notifications send the received broadcast, and they send it whether or not
          // the preference let the notification show.
          NotifyHelper.sendReceivedBroadcast(context);
          break;
        case 普通全局广播:
        // Global broadcasts and tag notifications use the same preference check as alias
        // notifications but send no received broadcast.
        case 普通标签通知:
          if (PreferenceUtil.getBoolean2(ConfigKey.普通消息配置.getValue(),context)) {
            NotificationSender.notifyGeneral(context, title, message, params, id);
          } else {
            NotifyHelper.cancelNotification(context, id);
          }
          break;
        default:
          // Types with no matching case are shown only when the raw type string contains DRAYAGE;
          // anything else is dropped.
          if (params.getType().contains("DRAYAGE")) {
            DrayageNotifier.notifyDrayage(context, title, message, params, id);
          }
          break;
      }
    }
  }

  /**
   * 发送广播 通知已接收
   *
   * @param context 上下文
   */
  public static void sendReceivedBroadcast(Context context) {
    // Sent as a system-wide broadcast with no target package, using the push SDK's received
    // action.
    Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
    context.sendBroadcast(intent);
  }


  /**
   * 跳转 集中作业指南通知栏
   *
   * @param context 上下文
   * @param title 标题
   * @param message 信息内容
   * @param extrakey 额外参数
   * @param id id
   */
  public static void showGuideNotification(Context context, String title, String message,
      String extrakey, int id) {
    Intent notificationIntent;
    String channelId;
    NotificationChannel channel;
    NotificationManager notificationManager;
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Tapping delivers a broadcast to MyReceiver carrying type GUIDE and the original key.
    notificationIntent = new Intent(context, MyReceiver.class);
    notificationIntent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
    notificationIntent.putExtra("type", "GUIDE");
    notificationIntent.putExtra("extrakey", extrakey);
    // The notification id is also the request code. Different ids therefore get separate
    // PendingIntents, while a repeated id has its extras replaced through FLAG_UPDATE_CURRENT.
    // ONE_SHOT lets the intent fire only once, and IMMUTABLE is added from API 23.
    PendingIntent pendingIntent = PendingIntent
        .getBroadcast(context, id, notificationIntent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
    // The in-app announcement is made before the notification is built, on every SDK level.
    InAppMessenger.getInstance(context).announce("您有一个进港预约作业指南通知，请及时查看！");
    // From Android O a channel is required. Any existing channel of high importance is reused,
    // falling back through lower levels, before a dedicated channel is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // 可以查找到通道Id
      channelId = NotifyHelper
          .findChannelIdByImportance(context, NotificationManager.IMPORTANCE_HIGH);
      // 若找不到通道Id
      if (StringUtils.isEmpty((CharSequence) channelId)) {
        // 创建自定义通道
        channelId = "notification_jgyy";
        // Created only when no channel of importance 1 to 4 exists. Once a channel exists, the
        // system keeps its importance and vibration settings, so changing them here does not alter
        // an existing channel.
        channel = new NotificationChannel(channelId, "进港预约通知",
            NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        //先设置channel震动，不然下面设置无效
        channel.setVibrationPattern(new long[]{1000, 500, 2000});
        notificationManager.createNotificationChannel(channel);
      }
      // Checked on every guide notification, so a blocked channel prompts again each time unless a
      // dialog is already open.
      NotifyHelper.showChannelSettingsDialog(context, channelId);
      // 大文本设置 按“/”换行显示
      String messages = "";
      // Each slash becomes a line break in the expanded text; for example "A/B" gives "A\nB\n".
      // The collapsed text keeps the raw slashes.
      String[] msg = message.split("/");
      for (int i = 0; i < msg.length; i++) {
        messages += (msg[i] + "\n");
      }
      // 推送集中作业指南通知
      Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
      // The summary line is fixed, and the title appears in both the collapsed and expanded views.
      bigTextStyle.setBigContentTitle(title).setSummaryText("进港预约作业指南通知").bigText(messages);
      notificationManager.notify(id, new Notification.Builder(context, channelId)
          .setSmallIcon(R.drawable.driver)
          .setContentTitle(title)   // 标题
          .setContentText(message)   // 内容
          .setAutoCancel(true)   //点击关闭
          .setShowWhen(true)
          .setContentIntent(pendingIntent)
          .setVisibility(Notification.VISIBILITY_PUBLIC)
          .setCategory(Notification.CATEGORY_MESSAGE)
          .setStyle(bigTextStyle)
          .build());
    } else {
      // 低版本
      // 大文本设置 按“/”换行显示
      String messages = "";
      String[] msg = message.split("/");
      for (int i = 0; i < msg.length; i++) {
        messages += (msg[i] + "\n");
      }
      // 推送集中作业指南通知
      Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
      bigTextStyle.setBigContentTitle(title).setSummaryText("进港预约作业指南通知").bigText(messages);
      // Before O there are no channels, so the urgency is set with PRIORITY_HIGH on the
      // notification itself.
      notificationManager.notify(id, new Notification.Builder(context)
          .setSmallIcon(R.drawable.driver)
          .setContentTitle(title)   // 标题
          .setContentText(message)   // 内容
          .setAutoCancel(true)   //点击关闭
          .setShowWhen(true)
          .setContentIntent(pendingIntent)
          .setStyle(bigTextStyle)
          .setPriority(Notification.PRIORITY_HIGH)
          .build());
    }
  }


  /**
   * 跳转 普通消息通知栏
   *
   * @param context 上下文
   * @param title 标题
   * @param message 信息内容
   * @param extrakey 额外参数
   * @param id id
   */
  public static void showNormalNotification(Context context, String title, String message,
      String extrakey, int id) {

    Intent notificationIntent;

    String channelId;

    NotificationChannel channel;

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    notificationIntent = new Intent(context, MyReceiver.class);

    // The tap extras record when the notification was built, formatted as year, month and day with
    // Chinese unit characters followed by 24-hour time.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    Date curDate = new Date(System.currentTimeMillis());//获取当前时间

    notificationIntent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
    notificationIntent.putExtra("type", "NORMAL");
    notificationIntent.putExtra("title", title);
    notificationIntent.putExtra("time", dateFormat.format(curDate));
    notificationIntent.putExtra("content", message);

    // Same PendingIntent rules as the guide notification: the notification id is the request code.
    PendingIntent pendingIntent = PendingIntent
        .getBroadcast(context, id, notificationIntent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // 可以查找到通道Id
      // 重要性改变 高能够将通知插入到手机上弹出显示。
      channelId = NotifyHelper.findChannelIdByImportance(context, NotificationManager.IMPORTANCE_HIGH);
      // 若找不到通道Id
      if (StringUtils.isEmpty((CharSequence) channelId)) {
        // 创建自定义通道
        channelId = "notification_system";
        // Has its own channel id and name, separate from the guide channel. It is created only
        // when the importance search finds nothing, so both kinds can share whatever existing
        // channel is found.
        channel = new NotificationChannel(channelId, "系统通知",
            NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        //先设置channel震动，不然下面设置无效
        channel.setVibrationPattern(new long[]{1000, 500, 2000});
        notificationManager.createNotificationChannel(channel);
      }
      NotifyHelper.showChannelSettingsDialog(context, channelId);
      // 推送普通消息通知
      Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
      // Unlike the guide notification, the message is shown unsplit.
      bigTextStyle.setBigContentTitle(title).setSummaryText("示例平台系统通知").bigText(message);
      notificationManager.notify(id, new Notification.Builder(context, channelId)
          .setSmallIcon(R.drawable.driver)
          .setContentTitle(title)   // 标题
          .setContentText(message)   // 内容
          .setAutoCancel(true)   //点击关闭
          .setShowWhen(true)
          .setContentIntent(pendingIntent)
          .setVisibility(Notification.VISIBILITY_PUBLIC)
          .setCategory(Notification.CATEGORY_MESSAGE)
          .setStyle(bigTextStyle)
          .build());
    } else {
      //推送普通消息通知
      Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
      bigTextStyle.setBigContentTitle(title).setSummaryText("示例平台系统通知").bigText(message);
      // 低版本
      notificationManager.notify(id, new Notification.Builder(context)
          .setSmallIcon(R.drawable.driver)
          .setContentTitle(title)   // 标题
          .setContentText(message)   // 内容
          .setAutoCancel(true)   //点击关闭
          .setShowWhen(true)
          .setContentIntent(pendingIntent)
          .setStyle(bigTextStyle)
          .setPriority(Notification.PRIORITY_HIGH)
          .build());
    }
  }

  /**
   * 判断用户是否开启通知
   *
   * @param context 上下文
   */
  public static boolean areNotificationsEnabled(Context context) {
    // Chooses the check by SDK level; both checks reach non-public members through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return isEnabledByService(context);
    } else {
      return isEnabledByAppOps(context);
    }
  }

  /**
   * 获取当前app通知开启信息（Android O以下适用）
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public static boolean isEnabledByAppOps(final Context context) {
    AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    ApplicationInfo appInfo = context.getApplicationInfo();
    String pkg = context.getApplicationContext().getPackageName();
    int uid = appInfo.uid;
    try {
      // OP_POST_NOTIFICATION is read and checkOpNoThrow is invoked by reflection. Because the
      // field is static, the argument passed to get is ignored.
      Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
      Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
          Integer.TYPE, String.class);
      Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
      int value = (Integer) opPostNotificationValue.get(Integer.class);
      // Only MODE_ALLOWED counts as enabled.
      return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager
          .MODE_ALLOWED);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only after an exception, so a failure reports notifications as disabled.
    return false;
  }

  /**
   * 判断用户是否开启该渠道（Android O以上适用）
   *
   * @param context 上下文
   */
  public static boolean isEnabledByService(Context context) {
    ApplicationInfo appInfo = context.getApplicationInfo();
    String pkg = context.getApplicationContext().getPackageName();
    int uid = appInfo.uid;
    try {
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Gets the manager's internal service object through its getService method, then calls that
      // object's per-package check with the package name and uid.
      Method method = notificationManager.getClass().getDeclaredMethod("getService");
      method.setAccessible(true);
      Object object = method.invoke(notificationManager);
      method = object.getClass()
          .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
      method.setAccessible(true);
      return (boolean) method.invoke(object, pkg, uid);
    } catch (Exception e) {
      // Any failure here reports notifications as enabled, the opposite default to
      // isEnabledByAppOps.
      return true;
    }
  }

  /**
   * 判断用户是否开启通道，未开启时提示前往设置（Android O以上适用）
   *
   * @param context 上下文
   */
  public static void showChannelSettingsDialog(Context context, String channelId) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Does nothing below Android O, where channels do not exist.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
      // Only a channel whose importance is IMPORTANCE_NONE, meaning it is blocked, triggers the
      // prompt.
      if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
        // The static flag allows only one dialog at a time across calls, and both buttons and
        // cancelling the dialog clear it.
        if (!channelDialogShown) {
          channelDialogShown = true;
          // Built on the current top activity instead of the passed context, so the dialog has an
          // activity window even when it is called from a receiver or the application.
          AlertDialog alertDialog = new AlertDialog.Builder(ActivityUtils.getTopActivity())
              .setTitle("消息通知权限")
              .setMessage("建议开启" + channel.getName() + "通知权限，否则您将错失相关消息！")
              .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  channelDialogShown = false;
                  // Opens the system settings page for exactly this channel of this package.
                  Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                  intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                  intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                  ActivityUtils.startActivity(intent);
                }
              }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  channelDialogShown = false;
                }
              }).create();
          alertDialog.setCancelable(true);
          alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              channelDialogShown = false;
            }
          });
          // Dialogs must be shown from a thread with a Looper, normally the main thread, so any
          // caller that reaches this point needs one.
          alertDialog.show();
        }
      }
    }
  }

  /**
   * 根据优先级近似查找消息通道Id（Android O以上适用, 通道不存在向下递归）
   *
   * @param context 上下文
   * @param importance 重要性等级
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  public static String findChannelIdByImportance(Context context, int importance) {
    // Recursion floor: importance 0 or below means no usable channel, and the empty string
    // returned here is what callers test for as not found.
    if (importance <= 0) {
      return "";
    }
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    List<NotificationChannel> notificationChannelList = notificationManager.getNotificationChannels();
    // Returns the first channel in list order with exactly this importance. For example, asking
    // for 4 when only channels at 3 and 2 exist returns the one at 3, after one recursive step.
    for (NotificationChannel channel : notificationChannelList) {
      if (channel.getImportance() == importance) {
        return channel.getId();
      }
    }
    return findChannelIdByImportance(context, importance - 1);
  }

  /**
   * 判断当前时间是否在指定时间范围内
   * @param beginHour 起始小时
   * @param beginMin 起始分钟
   * @param endHour 结束小时
   * @param endMin 结束分钟
   * @return 处于范围内则返回true，否则返回false
   */
  public static boolean isInTimeRange(int beginHour, int beginMin, int endHour, int endMin){
    // Begin and end take today's date and current second with the given hour and minute, so all
    // three times are compared on the same day.
    long timeStamp = System.currentTimeMillis();
    Time now = new Time();
    now.set(timeStamp);
    Time tmpBegin = new Time();
    tmpBegin.set(timeStamp);
    tmpBegin.hour = beginHour;
    tmpBegin.minute = beginMin;
    Time tmpEnd = new Time();
    tmpEnd.set(timeStamp);
    tmpEnd.hour = endHour;
    tmpEnd.minute = endMin;
    // When begin is before end, the range lies within one day and includes both ends. For example,
    // 8:00 to 18:00 returns true at 12:00 and false at 19:00.
    boolean beforeTwelve = tmpBegin.before(tmpEnd);
    if (beforeTwelve) {
      if (now.before(tmpBegin)) {
        return false;
      }
      if (now.after(tmpEnd)) {
        return false;
      }
    } else {
      // Otherwise the range crosses midnight, for example 22:00 to 06:00. At 03:00, now is between
      // yesterday's 22:00 and today's 06:00, so true. At 12:00 it is after 06:00 and before
      // today's 22:00, so false. At 23:00 it is not before today's 22:00, so true. Equal begin and
      // end also reach this branch and return true at any time.
      Time tmp = new Time();
      tmp.set(tmpBegin.toMillis(true) - 1000 * 60 * 60 * 24);
      if (now.before(tmp) || now.after(tmpEnd)) {
        Time tmp2 = new Time();
        tmp2.set(tmp.toMillis(true) + 1000 * 60 * 60 * 24);
        if (now.before(tmp2)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * 关闭系统通知
   *
   * @param id 通知Id
   * @param context 上下文
   */
  public static void cancelNotification(Context context, int id) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Cancelling an id that is not showing has no effect.
    notificationManager.cancel(id);
  }
}
