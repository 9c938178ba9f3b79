// Stand-in for XPopup (com.github.li-xiaojun:XPopup, jitpack only, not served): XPopup and its Builder.
// The boolean setters a..d(boolean) are settings this dialog-based stand-in has no use for (drag, focus
// and the like); their real names are not known, so they keep the shortened names of a minified build.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Entry to the popups.
 */
public final class XPopup {

    private XPopup() {
    }

    /**
     * Collects popup settings and hands them to the popup it builds or is given.
     */
    public static class Builder {

        private final Context context;

        private PopupPosition position;

        private Boolean dismissOnBackPressed;

        private Boolean hasShadowBg;

        private Boolean dismissOnTouchOutside;

        private int maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.position = popupPosition;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            this.dismissOnBackPressed = value;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            this.hasShadowBg = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            this.dismissOnTouchOutside = value;
            return this;
        }

        /** maxWidth in pixels; the confirm popup with a given layout takes it. */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder a(boolean value) {
            return this;
        }

        public Builder b(boolean value) {
            return this;
        }

        public Builder c(boolean value) {
            return this;
        }

        public Builder d(boolean value) {
            return this;
        }

        /** asCustom: applies the settings to the popup and returns it. */
        public BasePopupView asCustom(BasePopupView popup) {
            if (dismissOnBackPressed != null) {
                popup.dismissOnBackPressed = dismissOnBackPressed;
            }
            if (hasShadowBg != null) {
                popup.hasShadowBg = hasShadowBg;
            }
            if (dismissOnTouchOutside != null) {
                popup.dismissOnTouchOutside = dismissOnTouchOutside;
            }
            if (popup instanceof DrawerPopupView && position == PopupPosition.Left) {
                ((DrawerPopupView) popup).fromLeft = true;
            }
            return popup;
        }

        /** asConfirm with the built-in layout. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, final OnConfirmListener confirmListener,
                final OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, 0);
            popup.setup(title, content, cancelText, confirmText,
                    confirmListener == null ? null : confirmListener::onConfirm,
                    cancelListener == null ? null : cancelListener::onCancel, isHideCancel);
            asCustom(popup);
            return popup;
        }

        /** asConfirm with the given layout (0 = built-in). */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, final OnConfirmListener confirmListener,
                final OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.maxWidth = maxWidth;
            popup.setup(title, content, cancelText, confirmText,
                    confirmListener == null ? null : confirmListener::onConfirm,
                    cancelListener == null ? null : cancelListener::onCancel, isHideCancel);
            return popup;
        }
    }
}
