/*
 * Reserves size pixels after each item with getItemOffsets, then paints that gap with onDraw. Both
 * methods branch on orientation the same way. Any value other than 0 takes the vertical-line
 * branch.
 */
package com.midetro.android.roadtrans.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：每个列表项后留出 sizePx 的间隔，并用给定颜色填充
 * <p>
 * orientation 为 {@link #HORIZONTAL_LINE}（0）时分割线是横线，画在每项下方（纵向列表）；
 * 为 {@link #VERTICAL_LINE}（1）时是竖线，画在每项右侧（横向列表）。
 * </p>
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LINE = 0;

    public static final int VERTICAL_LINE = 1;

    public final int orientation;

    /**
     * In pixels. At 0 or below, the offset collapses and nothing is drawn.
     */
    public final int size;

    public final Paint paint;

    /**
     * @param context     上下文
     * @param orientation 分割线方向，0 横线，1 竖线
     * @param sizePx      分割线粗细（像素）
     * @param color       分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int sizePx, int color) {
        this.orientation = orientation;
        this.size = sizePx;
        // Only color and style are set here. The context argument is not used.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap goes below each item, or to its right. Every item gets one, including the last.
        if (orientation == HORIZONTAL_LINE) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no reserved space there is nothing to fill.
        if (size <= 0) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL_LINE) {
                // The rect starts just past the item's margin, where getItemOffsets reserved the
                // space. For example, bottom 100, bottomMargin 8 and size 2 fill y = 108 to 110
                // across the parent's width minus padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // This is the vertical twin: it fills from the right edge plus rightMargin, over
                // size pixels, for the parent's padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
