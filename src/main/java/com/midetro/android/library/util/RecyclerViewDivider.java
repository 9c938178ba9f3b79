/*
 * Draws a one-pixel line after every visible RecyclerView item. getItemOffsets reserves that pixel
 * below each item for vertical lists, or to its right for any other orientation. onDraw then
 * paints a filled rectangle into the same gap, so both methods must agree on size and orientation.
 */
package com.midetro.android.library.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间 1 像素的分隔线。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /** 与 RecyclerView.VERTICAL 相同 */
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    /**
     * Thickness in pixels. Both the reserved gap and the drawn rectangle use it, so changing it
     * here keeps them aligned.
     */
    private final int size = 1;
    private final Paint paint = new Paint();

    /**
     * @param orientation 列表方向：1（竖直）时在各项下方画横线，0（水平）时在各项右侧画竖线
     */
    public RecyclerViewDivider(int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#E0E0E0"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any value other than VERTICAL, not only 0, takes the horizontal branch.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The line starts past the child's bottom margin, which is where the decoration
                // offset begins, and spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
