// Stand-in for Blankj AndroidUtilCode ScreenUtils under the shortened name of a minified build:
// a() = getScreenWidth.
package f.e.a.a;

import android.content.res.Resources;

/**
 * Screen metrics.
 */
public final class h_2 {

    private h_2() {
    }

    /** Screen width in pixels. */
    public static int a() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The same under its real name. */
    public static int getScreenWidth() {
        return a();
    }
}
