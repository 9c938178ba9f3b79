/*
 * Single-method callback handing one message string to its implementer.
 */
package app.notify;

public interface MessageCallback {
    void onMessage(String message);
}
