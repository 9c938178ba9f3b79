/*
 * Shows text or a string resource as a short toast by handing it to CommonUtil.showToast with
 * Toast.LENGTH_SHORT.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 消息提示工具：以短时 Toast 显示文本或字符串资源。
 */
public class MessageUtil {

    public static void showMessage(Context context, String message) {
        CommonUtil.showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, int resId) {
        CommonUtil.showToast(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * show, toast and showToast are aliases that all end in showMessage, so the duration for both
     * the text and the resource forms is set in one place.
     */
    public static void show(Context context, String message) {
        showMessage(context, message);
    }

    public static void show(Context context, int resId) {
        showMessage(context, resId);
    }

    public static void toast(Context context, String message) {
        showMessage(context, message);
    }

    public static void toast(Context context, int resId) {
        showMessage(context, resId);
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    public static void showToast(Context context, int resId) {
        showMessage(context, resId);
    }
}
