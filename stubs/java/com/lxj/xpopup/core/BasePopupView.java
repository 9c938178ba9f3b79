// Stand-in for XPopup (com.github.li-xiaojun:XPopup, jitpack only, not served): BasePopupView, shown in
// a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup: the content layout (getImplLayoutId()) inflated into this view, shown in a dialog
 * window placed by the subclass (centre, bottom, side).
 */
public class BasePopupView extends FrameLayout {

    private Dialog dialog;

    private boolean created;

    /** Back key closes the popup. */
    public boolean dismissOnBackPressed = true;

    /** A touch outside closes the popup. */
    public boolean dismissOnTouchOutside = true;

    /** The window behind is dimmed. */
    public boolean hasShadowBg = true;

    /** Popup width limit in pixels set by a builder; 0 = none. */
    public int maxWidth;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The content layout; 0 = the subclass adds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width limit in pixels; 0 = the placement's default. */
    protected int getMaxWidth() {
        return maxWidth;
    }

    /** Called once, after the content layout was inflated. */
    protected void onCreate() {
    }

    /** Gravity of the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width of the window: a pixel size or a LayoutParams constant. */
    protected int getPopupWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Height of the window: a pixel size or a LayoutParams constant. */
    protected int getPopupWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this);
            dialog.setOnCancelListener(d -> dismiss());
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupWindowWidth(), getPopupWindowHeight());
            if (!hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Closes the popup. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes the popup for good and lets go of its window. */
    public void destroy() {
        dismiss();
        dialog = null;
    }

    /** Screen width in pixels. */
    protected int screenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
