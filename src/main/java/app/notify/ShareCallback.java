/*
 * Callback reporting share success with a URL, or failure with a message.
 */
package app.notify;

public interface ShareCallback {
    void onShareSuccess(String shareUrl);
    void onShareFailed(String message);
}
