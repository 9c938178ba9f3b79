// Stand-in for the JPush Android client SDK (vendor repository only): CustomMessage, an in-app message.
package cn.jpush.android.api;

/**
 * A custom (not displayed) push message.
 */
public class CustomMessage {

    public String messageId;

    public String title;

    public String message;

    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{id=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
