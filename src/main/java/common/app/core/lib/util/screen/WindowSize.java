/*
 * Reads the display width in pixels from the context's resources; the metrics object is taken once
 * at construction and read on each getWidth call.
 */
package common.app.core.lib.util.screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of the screen in pixels.
 */
public class WindowSize {

    private final DisplayMetrics metrics;

    public WindowSize(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics.widthPixels;
    }
}
