/*
 * Reads and writes boolean settings in one private SharedPreferences file named by ConfigKey's
 * first constant; apply() saves asynchronously.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存配置信息
 */
public class PreferenceUtil {

    public static void setBoolean(java.lang.String key, Boolean value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(ConfigKey.系统配置文件名.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static Boolean getBoolean2(java.lang.String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(ConfigKey.系统配置文件名.getValue(), Context.MODE_PRIVATE);
        // A missing key reads as true, so every setting, do-not-disturb included, starts enabled.
        return sp.getBoolean(key, true);
    }
}
