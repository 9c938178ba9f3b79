package app.notify;

/**
 * Toast工具，即 {@link ToastUtils}（show、showToast）
 */
public class ToastHelper extends ToastUtils {
}
