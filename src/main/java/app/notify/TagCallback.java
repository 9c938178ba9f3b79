/*
 * Single-method callback delivering the result string of a tag operation.
 */
package app.notify;

public interface TagCallback {
    void onTagResult(String result);
}
