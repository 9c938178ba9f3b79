package app.utils.common.tools;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 当前界面：前台的 Activity（由 AndroidUtilCode 的 ActivityUtils 记录）
 */
public class ActivityLauncher {

    /** The activity in front, or null when none is known. */
    public static Activity getCurrent() {
        return ActivityUtils.getTopActivity();
    }
}
