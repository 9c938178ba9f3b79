package bind.helper;

import android.view.View;

import androidx.annotation.IdRes;

import butterknife.internal.Utils;

/**
 * View lookups for the hand-kept _ViewBinding classes, under the names they call. Each one is a
 * method of ButterKnife's {@link Utils}.
 */
public final class ViewFinder {

    /** Same as {@link Utils#findOptionalViewAsType}: null when the id is absent. */
    public static <T> T findViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /** Same as {@link Utils#findRequiredViewAsType}. */
    public static <T> T find(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** Same as {@link Utils#findRequiredViewAsType}. */
    public static <T> T findRequiredViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** Same as {@link Utils#findRequiredViewAsType}. */
    public static <T> T findRequiredView(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** Same as {@link Utils#findRequiredView}. */
    public static View findRequiredView(View source, @IdRes int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** Same as {@link Utils#findRequiredView}. */
    public static View findView(View source, @IdRes int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** Same as {@link Utils#castView}. */
    public static <T> T castView(View view, @IdRes int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
