package app.notify;

/**
 * Toast工具，即 {@link ToastUtils}（showToast、showShort、toast）
 */
public class ToastUtil extends ToastUtils {
}
