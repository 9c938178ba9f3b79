package app.notify;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtils {
    public static Context context;

    public static Toast toast;

    /**
     * 初始化context,在自定义的Application中初始化
     *
     * @param context handle the context of the application
     */
    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    /**
     * 短时间显示toast
     *
     * @param message show the content
     */
    public static void showShort(String message) {
        checkInitialized();
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * 未初始化context时抛出异常
     */
    public static void checkInitialized() {
        if (context == null) {
            throw new NullPointerException("Must initial call ToastUtils.register(Context context) in your <? extends Application class>");
        }
    }

    public static void showShortRes(int resId) {
        checkInitialized();
        showToastRes(resId, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示toast
     *
     * @param message show the content
     */
    public static void showLong(String message) {
        checkInitialized();
        showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * 复用同一个Toast显示消息
     *
     * @param message  show the message
     * @param duration show the time
     */
    public static void showToast(String message, int duration) {
        if (toast == null)
            toast = Toast.makeText(context, message, duration);
        else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 复用同一个Toast显示字符串资源
     *
     * @param resId    string resource id
     * @param duration show the time
     */
    public static void showToastRes(int resId, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, duration);
        } else {
            toast.setText(resId);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 显示toast（context尚未初始化时用传入的context初始化）
     *
     * @param context  context
     * @param message  show the message
     * @param duration show the time
     */
    public static void show(Context context, String message, int duration) {
        if (ToastUtils.context == null) {
            init(context);
        }
        showToast(message, duration);
    }

    /**
     * 短时间显示toast
     */
    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示toast，同 {@link #showShort(String)}
     */
    public static void show(String message) {
        showShort(message);
    }

    /**
     * 同 {@link #show(Context, String, int)}
     */
    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    /**
     * 短时间显示toast，同 {@link #show(Context, String)}
     */
    public static void toast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

}
