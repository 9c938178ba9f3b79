// Stand-in for the JPush Android client SDK (vendor repository only): NotificationMessage.
package cn.jpush.android.api;

/**
 * A push notification shown in the status bar.
 */
public class NotificationMessage {

    public int notificationId;

    public String notificationTitle;

    public String notificationContent;

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{id=" + notificationId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
