package app.res;

import com.midetro.android.roadtrans.driver.R;

/**
 * Theme attribute ids that the screens read with obtainStyledAttributes.
 */
public final class AttrIds {

    /**
     * The theme's primary colour, used to tint the send-code buttons.
     */
    public static final int colorPrimary = R.attr.colorPrimary;

    private AttrIds() {
    }
}
