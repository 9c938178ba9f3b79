/*
 * Keeps text on one line within the view's width by lowering the text size from the size set at
 * construction until the text fits. It recomputes after every size change and every text change,
 * and always starts again from that first size, so the text can grow back when it gets shorter.
 */
package com.midetro.android.roadtrans.driver.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text view that shrinks its text size until the text fits the width it is given.
 */
public class AdaptionSizeTextView extends AppCompatTextView {
    /**
     * The starting size in pixels, from XML or the theme. It is the upper limit for every fit.
     */
    private float maxTextSize;

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text set by the super constructor triggers onTextChanged while this is still 0. fitText
        // skips that case.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new width w is passed in directly.
        fitText(getText().toString(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Before layout, getWidth() is 0, so nothing is fitted until onSizeChanged.
        fitText(text.toString(), getWidth());
    }

    private void fitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Nothing is done while there is no room, for example before layout, or before maxTextSize
        // is set.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        // Measuring works on a copy, so the view's own paint is not changed step by step.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Steps down 1px at a time and stops at 1px even if the text still overflows. For example,
        // with maxTextSize 40, width 200 and padding 10 on each side, available is 180. Text
        // measuring 210 at 40px is shrunk until it measures 180 or less.
        while (size > 1 && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // COMPLEX_UNIT_PX is used because size is already in pixels. The default unit would scale
        // it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
