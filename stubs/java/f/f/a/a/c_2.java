// Stand-in for the app-exit helper of an unidentified utility library, under the shortened name of a
// minified build: a() closes the app's activities (second back press on the start screen).
package f.f.a.a;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Leaves the app.
 */
public final class c_2 {

    private c_2() {
    }

    /** Finishes the front activity and every activity below it in its task. */
    public static void a() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.finishAffinity();
        }
    }
}
