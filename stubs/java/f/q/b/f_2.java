// Stand-in for XPopup's XPopup class (its Builder) under the shortened names of a minified build:
// a_2 = Builder; a(c_2) = popupPosition, a(Boolean) = dismissOnBackPressed, b(Boolean) = hasShadowBg,
// c(Boolean) = dismissOnTouchOutside, a(BasePopupView) = asCustom, a(title, content, cancel, confirm,
// onConfirm, onCancel, hideCancel) = asConfirm. The boolean setters a..d(boolean) are settings this
// dialog-based stand-in has no use for (drag, focus and the like); they are kept only.
package f.q.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import f.q.b.c.c_2;

/**
 * Entry to the popups.
 */
public final class f_2 {

    private f_2() {
    }

    /**
     * Collects popup settings and hands them to the popup it builds or is given.
     */
    public static class a_2 {

        private final Context context;

        private c_2 position;

        private Boolean dismissOnBackPressed;

        private Boolean hasShadowBg;

        private Boolean dismissOnTouchOutside;

        private final boolean[] flags = new boolean[4];

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(c_2 popupPosition) {
            this.position = popupPosition;
            return this;
        }

        public a_2 a(Boolean value) {
            this.dismissOnBackPressed = value;
            return this;
        }

        public a_2 b(Boolean value) {
            this.hasShadowBg = value;
            return this;
        }

        public a_2 c(Boolean value) {
            this.dismissOnTouchOutside = value;
            return this;
        }

        public a_2 a(boolean value) {
            flags[0] = value;
            return this;
        }

        public a_2 b(boolean value) {
            flags[1] = value;
            return this;
        }

        public a_2 c(boolean value) {
            flags[2] = value;
            return this;
        }

        public a_2 d(boolean value) {
            flags[3] = value;
            return this;
        }

        /** asCustom: applies the settings to the popup and returns it. */
        public BasePopupView a(BasePopupView popup) {
            if (dismissOnBackPressed != null) {
                popup.dismissOnBackPressed = dismissOnBackPressed;
            }
            if (hasShadowBg != null) {
                popup.hasShadowBg = hasShadowBg;
            }
            if (dismissOnTouchOutside != null) {
                popup.dismissOnTouchOutside = dismissOnTouchOutside;
            }
            if (popup instanceof DrawerPopupView && position == c_2.Left) {
                ((DrawerPopupView) popup).fromLeft = true;
            }
            return popup;
        }

        /** asConfirm with the built-in layout. */
        public ConfirmPopupView a(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, final OnConfirmListener confirmListener,
                final OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, 0);
            popup.setup(title, content, cancelText, confirmText,
                    confirmListener == null ? null : confirmListener::onConfirm,
                    cancelListener == null ? null : cancelListener::onCancel, isHideCancel);
            a(popup);
            return popup;
        }
    }
}
