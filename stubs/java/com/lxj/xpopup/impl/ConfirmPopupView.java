// Stand-in for XPopup (jitpack only, not served): ConfirmPopupView, the title/content/cancel/confirm
// popup that XPopup.Builder.asConfirm builds. A given layout must hold TextViews with the ids
// tv_title, tv_content, tv_cancel and tv_confirm (the app declares them); without a layout the
// views are made here.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Popup asking to confirm; the cancel button can be hidden.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;

    private CharSequence title;

    private CharSequence content;

    private CharSequence cancelText;

    private CharSequence confirmText;

    private Runnable confirmAction;

    private Runnable cancelAction;

    private boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    /** Sets texts and actions; null actions do nothing but close. */
    public ConfirmPopupView setup(CharSequence title, CharSequence content, CharSequence cancelText,
            CharSequence confirmText, Runnable confirmAction, Runnable cancelAction, boolean isHideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.isHideCancel = isHideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView;
        TextView contentView;
        TextView cancelView;
        TextView confirmView;
        if (bindLayoutId != 0) {
            titleView = findViewById(idOf("tv_title"));
            contentView = findViewById(idOf("tv_content"));
            cancelView = findViewById(idOf("tv_cancel"));
            confirmView = findViewById(idOf("tv_confirm"));
        } else {
            // Without a layout, this stub builds a plain white box in code, holding the title, the
            // content and text buttons aligned to the end. XPopup instead inflates its own
            // built-in confirm layout, so the popup looks different here.
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xFFFFFFFF);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            titleView = new TextView(getContext());
            titleView.setTextSize(18);
            contentView = new TextView(getContext());
            contentView.setPadding(0, pad / 2, 0, pad);
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            cancelView = new TextView(getContext());
            confirmView = new TextView(getContext());
            cancelView.setPadding(pad, pad / 2, pad, pad / 2);
            confirmView.setPadding(pad, pad / 2, pad, pad / 2);
            buttons.addView(cancelView);
            buttons.addView(confirmView);
            box.addView(titleView);
            box.addView(contentView);
            box.addView(buttons);
            addView(box);
        }
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setText(content);
            contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
        if (cancelView != null) {
            cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            cancelView.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancelView.setOnClickListener(v -> {
                if (cancelAction != null) {
                    cancelAction.run();
                }
                dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
            confirmView.setOnClickListener(v -> {
                if (confirmAction != null) {
                    confirmAction.run();
                }
                dismiss();
            });
        }
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
