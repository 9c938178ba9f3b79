// Stand-in for XPopup (jitpack only, not served): DrawerPopupView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Popup sliding in from the side, full height; on the left when the builder asked for it.
 */
public class DrawerPopupView extends BasePopupView {

    /** Shown on the left instead of the right. */
    public boolean fromLeft;

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return fromLeft ? Gravity.START : Gravity.END;
    }

    @Override
    protected int getPopupWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
