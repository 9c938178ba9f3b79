// Stand-in for StepView (com.baoyachi:StepView, not served): VerticalStepView; its setters return this.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of steps, each with an icon (done, current, to do) and its text, joined by lines.
 */
public class VerticalStepView extends LinearLayout {

    private final List<String> texts = new ArrayList<>();

    private int complectingPosition;

    private boolean reverse;

    private float lineProportion = 1f;

    private int completedLineColor = Color.WHITE;

    private int uncompletedLineColor = Color.GRAY;

    private int completedTextColor = Color.BLACK;

    private int uncompletedTextColor = Color.GRAY;

    /**
     * An icon that is never set stays null here, so its step shows no image, unlike StepView,
     * which starts with its own drawables for the complete, attention and default icons.
     */
    private Drawable completeIcon;

    private Drawable defaultIcon;

    private Drawable attentionIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        complectingPosition = position;
        return redraw();
    }

    public VerticalStepView reverseDraw(boolean isReverse) {
        reverse = isReverse;
        return redraw();
    }

    public VerticalStepView setStepViewTexts(List<String> stepTexts) {
        texts.clear();
        if (stepTexts != null) {
            texts.addAll(stepTexts);
        }
        return redraw();
    }

    public VerticalStepView setLinePaddingProportion(float proportion) {
        lineProportion = proportion;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        uncompletedLineColor = color;
        return redraw();
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        return redraw();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        uncompletedTextColor = color;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        return redraw();
    }

    private VerticalStepView redraw() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int iconSize = (int) (20 * density);
        int lineHeight = (int) (24 * density * lineProportion);
        int count = texts.size();
        for (int n = 0; n < count; n++) {
            int i = reverse ? count - 1 - n : n;
            boolean done = i < complectingPosition;
            boolean current = i == complectingPosition;
            if (n > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(i <= complectingPosition ? completedLineColor : uncompletedLineColor);
                LayoutParams lineParams = new LayoutParams((int) (2 * density), lineHeight);
                lineParams.leftMargin = iconSize / 2 - (int) density;
                addView(line, lineParams);
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(done ? completeIcon : current ? attentionIcon : defaultIcon);
            row.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setTextColor(done || current ? completedTextColor : uncompletedTextColor);
            text.setPadding((int) (8 * density), 0, 0, 0);
            row.addView(text, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }
}
