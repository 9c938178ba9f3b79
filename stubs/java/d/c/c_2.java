// Stand-in for Butter Knife's butterknife.internal.Utils under the shortened name of a minified build;
// hands on to the served butterknife-runtime Utils.
package d.c;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups used by the generated *_ViewBinding classes.
 */
public final class c_2 {

    private c_2() {
    }

    /** findRequiredView. */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** castView. */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** findRequiredViewAsType. */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
