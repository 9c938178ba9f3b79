package app.res;

import com.midetro.android.roadtrans.driver.R;

/**
 * Animation style ids of the popups.
 */
public final class ResourceAnims {

    /**
     * Window animation of the bottom popups (style pop_anim).
     */
    public static final int pop_anim = R.style.pop_anim;

    private ResourceAnims() {
    }
}
