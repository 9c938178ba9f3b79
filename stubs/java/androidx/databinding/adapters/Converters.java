// Stand-in for androidx.databinding:databinding-adapters (Converters), which no registry serves.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Value conversions used by bindings.
 */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
