package app.core;

import android.content.Context;

/**
 * 应用上下文与设置的入口，即 {@link Global} 持有的对象
 */
public class AppContextHolder {

    /**
     * 应用上下文，同 {@link Global#getContext()}
     */
    public static Context getContext() {
        return Global.getContext();
    }

    /**
     * 应用设置，同 {@link Global#getSettings()}
     */
    public static ConfigStore getInstance() {
        return Global.getSettings();
    }
}
