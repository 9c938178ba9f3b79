// Stand-in for XPopup (jitpack only, not served): CenterPopupView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Popup in the middle of the screen, at most getMaxWidth() (default 85% of the screen) wide.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getPopupWindowWidth() {
        int max = getMaxWidth();
        return max > 0 ? Math.min(max, screenWidth()) : (int) (screenWidth() * 0.85f);
    }
}
