// Stand-in for XPopup's XPopup class (its Builder) under the shortened names of a second minified build:
// a_2 = Builder, a(int) = maxWidth, a(title, content, cancel, confirm, onConfirm, onCancel, hideCancel,
// layoutId) = asConfirm; the returned popup is shown with v(). setWidth/asConfirm: the same under the
// names another copy of the library uses.
package f.m.b;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;

import f.m.b.j.c_2;

/**
 * Entry to the popups.
 */
public final class f_2 {

    private f_2() {
    }

    /**
     * Collects popup settings for the confirm popup it builds.
     */
    public static class a_2 {

        private final Context context;

        private int maxWidth;

        public a_2(Context context) {
            this.context = context;
        }

        /** maxWidth in pixels. */
        public a_2 a(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** asConfirm with the given layout (0 = built-in). */
        public ConfirmPopupView a(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, final c_2 confirmListener, final f.m.b.j.a_2 cancelListener,
                boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.maxWidth = maxWidth;
            popup.setup(title, content, cancelText, confirmText,
                    confirmListener == null ? null : confirmListener::a,
                    cancelListener == null ? null : cancelListener::onCancel, isHideCancel);
            return popup;
        }

        /** The same under the real names: maxWidth. */
        public a_2 setWidth(int maxWidth) {
            return a(maxWidth);
        }

        /** The same under the real names: asConfirm. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, final com.lxj.xpopup.interfaces.OnConfirmListener confirmListener,
                final com.lxj.xpopup.interfaces.OnCancelListener cancelListener, boolean isHideCancel,
                int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.maxWidth = maxWidth;
            popup.setup(title, content, cancelText, confirmText,
                    confirmListener == null ? null : confirmListener::onConfirm,
                    cancelListener == null ? null : cancelListener::onCancel, isHideCancel);
            return popup;
        }
    }
}
