/*
 * A single-line text view whose text scrolls in a loop when it is wider than the view. It reports
 * itself as always focused and ignores focus changes, so the marquee keeps running wherever focus
 * goes.
 */
package com.midetro.android.roadtrans.driver.components.textview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯提示文本：单行，内容超出宽度时循环滚动
 * 原理同 {@link SystemMarqueeTextView}，始终报告已获取焦点
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end, and selecting the view starts it.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * 设置滚动内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        setText(content);
        // The view is selected again after the text is replaced so the scroll keeps running.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
