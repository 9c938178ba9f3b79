// Stand-in for Material Dialogs 0.9: MaterialDialog under the shortened name of a minified build; its
// Builder is d_2 with a(View, boolean) = customView, b(int) = backgroundColorRes, a(e_2) = titleGravity,
// a() = build.
package f.a.a;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Title-less dialog around a custom view.
 */
public class f_2 extends MaterialDialog {

    protected f_2(d_2 builder) {
        super(builder);
    }

    /**
     * Builder with the shortened member names.
     */
    public static class d_2 extends MaterialDialog.Builder {

        public d_2(Context context) {
            super(context);
        }

        /** customView. */
        public d_2 a(View view, boolean wrapInScrollView) {
            customView(view, wrapInScrollView);
            return this;
        }

        /** backgroundColorRes. */
        public d_2 b(int colorRes) {
            backgroundColorRes(colorRes);
            return this;
        }

        /** titleGravity. */
        public d_2 a(e_2 gravity) {
            titleGravity(gravity.toGravityEnum());
            return this;
        }

        /** build. */
        public f_2 a() {
            return new f_2(this);
        }
    }
}
