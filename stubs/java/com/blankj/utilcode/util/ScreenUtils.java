// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcodex) ScreenUtils: getScreenWidth.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Screen metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
