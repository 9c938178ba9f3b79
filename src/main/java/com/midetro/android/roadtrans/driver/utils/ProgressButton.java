/*
 * Paints a button's background as a partly filled bar. setProgress clamps the percentage, sets the
 * label and invalidates the view. onDraw then fills a rectangle covering that share of the width
 * before the normal button drawing runs.
 */
package com.midetro.android.roadtrans.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 进度按钮：按百分比（0-100）在背景上绘制已完成部分
 */
public class ProgressButton extends AppCompatButton {

    public int progress;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#6633B5E5"));
    }

    /**
     * 设置进度及显示文字
     */
    public void setProgress(int progress, String text) {
        // Clamped to 0–100, so 150 becomes 100 and -5 becomes 0, which keeps the bar inside the
        // button.
        this.progress = Math.max(0, Math.min(100, progress));
        setText(text);
        invalidate();
    }

    /**
     * 进度归零
     */
    public void reset() {
        setProgress(0, "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At progress 40 on a 300 px wide button, the bar runs from 0 to 120 px. It is drawn
        // before super so the label stays above the fill.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
