/*
 * Opens the app's default preferences file, named by the package name plus "_preferences", in
 * whatever mode the caller passes.
 */
package app.common.base.driver.main.activity.drayage.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用默认的配置文件（包名_preferences），按调用方给的模式打开
 */
public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context, int mode) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", mode);
    }
}
