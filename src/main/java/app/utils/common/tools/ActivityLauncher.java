package app.utils.common.tools;

import android.app.Activity;

/**
 * 当前界面：前台的 Activity（由 AndroidUtilCode 的 ActivityUtils 记录）
 */
public class ActivityLauncher {

    /** The activity in front, or null when none is known. */
    public static Activity getCurrent() {
        return f.e.a.a.a_2.a();
    }
}
