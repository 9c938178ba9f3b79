/*
 * Shows a number by counting it up from zero to its target over 800 ms, with each frame using the
 * target's own decimal places. A string that does not parse as a number is shown unchanged, with
 * no animation.
 */
package com.midetro.android.roadtrans.driver.components.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * 数字滚动显示：新数值从 0 滚动到目标值，保留目标值的小数位数；不是数字的文字直接显示
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {

    private ValueAnimator mAnimator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(final String number) {
        if (mAnimator != null) {
            // Stops any count still running so that its listener cannot overwrite the new value.
            mAnimator.cancel();
            mAnimator = null;
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number);
        } catch (RuntimeException e) {
            setText(number);
            return;
        }
        // "12.50" has scale 2. "1E+3" has scale -3, which is clamped to 0 so no negative scale
        // reaches setScale.
        final int scale = Math.max(target.scale(), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator = animator;
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At fraction 0.5 with target 12.50 the product is 6.25, printed as "6.25". At
                // fraction 1 the exact target is shown.
                BigDecimal value = target.multiply(new BigDecimal(animation.getAnimatedFraction()));
                setText(value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        });
        animator.start();
    }
}
