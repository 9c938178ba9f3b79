/*
 * A text view that always reports itself focused and ignores focus changes. This lets a marquee
 * keep scrolling without holding real focus.
 */
package com.midetro.android.roadtrans.driver.components.textview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 解决TextView不能焦点循环滚动问题
 * 原理是重写isFocused方法
 */
public class SystemMarqueeTextView extends AppCompatTextView {

    protected SystemMarqueeTextView() {
        super(null);
    }

    public SystemMarqueeTextView(Context context) {
        super(context);
    }

    public SystemMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * @return 一定获取焦点
     */
    @Override
    public boolean isFocused() {
        // The marquee checks this, so it runs even while another view has focus.
        return true;
    }

    /**
     * 防止失去焦点停止滚动
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
