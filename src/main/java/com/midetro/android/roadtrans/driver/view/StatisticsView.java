/*
 * Draws a bar chart from two parallel arrays, which setValues and setBottomStr replace, each call
 * invalidating the view. onDraw splits the width into one slot per entry of the longer array,
 * scales the bars against the largest value, and writes the labels in a strip along the bottom.
 */
package com.midetro.android.roadtrans.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain bar chart: one bar per value, scaled to the largest value, with the label of each bar
 * written under it.
 */
public class StatisticsView extends View {
    /**
     * Both arrays start empty so onDraw can read their lengths before either setter has run.
     */
    private String[] bottomStr = new String[0];
    private float[] values = new float[0];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StatisticsView(Context context) {
        this(context, null);
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBottomStr(String[] bottomStr) {
        this.bottomStr = bottomStr;
        invalidate();
    }

    public void setValues(float[] values) {
        this.values = values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The longer array sets the slot count, so a label without a value, or a value without a
        // label, still gets its own slot.
        int count = Math.max(values.length, bottomStr.length);
        if (count == 0) {
            return;
        }
        // Starting at 0 means negative values never raise the maximum; if every value is zero or
        // negative, no bars are drawn at all.
        float max = 0;
        for (float v : values) {
            max = Math.max(max, v);
        }
        float slot = getWidth() / (float) count;
        // Two text heights are reserved at the bottom for labels; with the 24 px text size, a 200
        // px tall view leaves a 152 px chart area.
        float chartHeight = getHeight() - textPaint.getTextSize() * 2;
        for (int i = 0; i < count; i++) {
            float centre = slot * i + slot / 2;
            if (i < values.length && max > 0) {
                // With chartHeight 152, value 5 and max 10, top is 76, so the bar fills the lower
                // half of the chart area.
                float top = chartHeight - chartHeight * values[i] / max;
                // The bar is half a slot wide and centred in its slot.
                canvas.drawRect(centre - slot / 4, top, centre + slot / 4, chartHeight, barPaint);
            }
            if (i < bottomStr.length) {
                // The label baseline sits half a text height above the bottom edge.
                canvas.drawText(bottomStr[i], centre, getHeight() - textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
