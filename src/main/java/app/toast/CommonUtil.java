/*
 * Gathers small static helpers used across screens: toasts that work from any thread,
 * text-to-number conversion that falls back to 0, spinner selection by label, null-safe JSON and
 * date formatting, and clean-up of server date-time text. Each date text helper passes through
 * cleanDateTime and then cuts the result to a fixed length. They trim text rather than parse it,
 * so malformed input is returned shortened rather than rejected.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：提示消息、数值转换、下拉框选择及日期文本整理。
 */
public class CommonUtil {

    /**
     * 显示提示消息。非主线程调用时转到主线程显示。
     *
     * @param context  上下文
     * @param message  消息文本
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void showToast(final Context context, final CharSequence message, final int duration) {
        if (context == null || message == null) {
            return;
        }
        // A toast has to be created on a thread with a Looper. Calls from worker threads are
        // posted to the main thread, so the toast appears a little later rather than at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }

    /**
     * 显示字符串资源的提示消息。
     */
    public static void showToast(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        // getText can return styled text, and the CharSequence overload keeps that styling; an
        // unknown id throws Resources.NotFoundException.
        showToast(context, context.getText(resId), duration);
    }

    public static void showToastRes(Context context, int resId, int duration) {
        showToast(context, resId, duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        showToast(context, message, duration);
    }

    /**
     * 文本转浮点数，空或格式不正确时为 0。
     */
    public static Float toFloat(String text) {
        if (text == null || text.trim().length() == 0) {
            return 0f;
        }
        try {
            // Trimming first means " 3.5 " gives 3.5. Float.valueOf also accepts forms such as
            // "1e3", which gives 1000.0. A result of 0 cannot be told apart from bad input.
            return Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 文本转整数，空或格式不正确时为 0。
     */
    public static int toInt(String text) {
        if (text == null || text.trim().length() == 0) {
            return 0;
        }
        try {
            // Decimals such as "2.5" and values past Integer.MAX_VALUE such as "3000000000" fail
            // parseInt and also give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 选中下拉框中文本与给定值相同的第一项；没有相同项时选择不变。
     */
    public static void selectSpinnerItem(Spinner spinner, String label) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || label == null) {
            return;
        }
        // Each item's toString is compared with the label, and the break keeps the first match.
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            Object item = adapter.getItem(i);
            if (item != null && label.equals(item.toString())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * 取 JSON 中的字符串值，缺少或为 null 时返回空串。
     */
    public static String getJsonString(JSONObject json, String key) {
        // has and isNull are checked first because optString would otherwise turn a JSON null into
        // the text "null".
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /**
     * 按给定格式格式化日期，日期为 null 时返回空串。
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made on each call because that class is not thread-safe; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 把服务器的日期时间文本整理为“yyyy-MM-dd HH:mm”。空值返回空串常量 ""；
     * 只有日期的文本原样返回。
     */
    public static String normalizeDateTime(String text) {
        String value = cleanDateTime(text);
        if (value == null) {
            return "";
        }
        // After cleaning, a 19-character "yyyy-MM-dd HH:mm:ss" value is cut to its first 16
        // characters, dropping ":ss". A 10-character date-only value passes through unchanged.
        return value.length() > 16 ? value.substring(0, 16) : value;
    }

    /**
     * 日期时间文本只取日期部分“yyyy-MM-dd”。
     */
    public static String covertDate(String text) {
        String value = cleanDateTime(text);
        if (value == null) {
            return "";
        }
        // Keeps the first 10 characters, the yyyy-MM-dd part, of the cleaned value; anything
        // shorter is returned as it is.
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    /**
     * 同 covertDate：取文本中的日期部分。
     */
    public static String extractTextDate(String text) {
        return covertDate(text);
    }

    /**
     * 发布时间等：整理为“yyyy-MM-dd HH:mm”。
     */
    public static String formatTime(String text) {
        return normalizeDateTime(text);
    }

    /**
     * 空值显示为空串，其余原样返回。
     */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    /**
     * 去掉首尾空白、ISO 的“T”分隔符及秒后的小数部分；空值返回 null。
     */
    private static String cleanDateTime(String text) {
        // TextUtils.isEmpty catches null and "", the trim check catches blank text, and the word
        // "null" in any letter case also counts as empty, which covers optString's rendering of a
        // JSON null.
        if (TextUtils.isEmpty(text) || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim())) {
            return null;
        }
        // Replacing the ISO 'T' separator gives the space-separated form; any other T in the text
        // is replaced as well.
        String value = text.trim().replace('T', ' ');
        int dot = value.indexOf('.');
        // Everything from the first dot on is dropped, which removes fractional seconds along with
        // whatever follows them. A dot at index 0 is left in place.
        if (dot > 0) {
            value = value.substring(0, dot);
        }
        return value;
    }
}
