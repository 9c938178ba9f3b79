// Stand-in for androidx.databinding:databinding-adapters (ViewBindingAdapter), which no registry serves.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding of View attributes.
 */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
