/*
 * Span over the terms sentence that flips the pop view's checked state through
 * CheckToggleClickListener.toggle, so the text and the checkbox behave alike.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

/**
 * 条款文字"已阅须知条款并同意"：点击同勾选框
 */
public class CheckTextClickSpan extends ClickableSpan {
    public final CheckSelectBottomPopView view;
    public final ImageView checkImage;

    public CheckTextClickSpan(CheckSelectBottomPopView view, ImageView checkImage) {
        this.view = view;
        this.checkImage = checkImage;
    }

    @Override
    public void onClick(View widget) {
        // Reusing toggle updates the stored flag and the check image together.
        CheckToggleClickListener.toggle(view, checkImage);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips the default link coloring as well as the underline, so the text
        // keeps its normal look.
        ds.setUnderlineText(false);
    }
}
