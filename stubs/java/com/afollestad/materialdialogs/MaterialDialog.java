// Stand-in for Material Dialogs 0.9 (com.afollestad.material-dialogs:core): MaterialDialog and its
// Builder, reduced to what the app uses: a title-less dialog around a custom view on a coloured
// background. The served 0.9.6.0 is built on the old support library, so this stand-in is used instead.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

/**
 * Dialog showing the builder's custom view.
 */
public class MaterialDialog extends Dialog {

    protected final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.customView != null) {
            View content = builder.customView;
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(content);
                content = scroll;
            }
            setContentView(content);
        }
        if (builder.backgroundColorRes != 0 && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.context.getColor(builder.backgroundColorRes)));
        }
        if (builder.windowGravity != 0 && getWindow() != null) {
            getWindow().setGravity(builder.windowGravity);
        }
    }

    public final Builder getBuilder() {
        return builder;
    }

    public final View getCustomView() {
        return builder.customView;
    }

    /**
     * Collects the dialog's settings.
     */
    public static class Builder {

        protected final Context context;

        protected View customView;

        protected boolean wrapInScrollView;

        protected int backgroundColorRes;

        protected GravityEnum titleGravity = GravityEnum.START;

        protected int windowGravity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        /** Alias of customView used by some callers. */
        public Builder setContentView(View view, boolean wrapInScrollView) {
            return customView(view, wrapInScrollView);
        }

        /** Alias of backgroundColorRes used by some callers. */
        public Builder setBackgroundColorRes(int colorRes) {
            return backgroundColorRes(colorRes);
        }

        /** Places the dialog window: CENTER centres it, START/END put it at the top/bottom. */
        public Builder gravity(GravityEnum position) {
            this.windowGravity = position == GravityEnum.CENTER ? android.view.Gravity.CENTER
                    : position == GravityEnum.START ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM;
            return this;
        }

        /** Alias of gravity used by some callers. */
        public Builder setPosition(GravityEnum position) {
            return gravity(position);
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
