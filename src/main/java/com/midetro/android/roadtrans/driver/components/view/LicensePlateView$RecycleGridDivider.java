/*
 * Spaces a RecyclerView grid as an item decoration: each cell gets half the spacing on the sides
 * that face another column and, from the second row on, the full spacing above it.
 */
package com.midetro.android.roadtrans.driver.components.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义网格item的左右和上方间距
 */
public class LicensePlateView$RecycleGridDivider extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Halved so two neighbouring cells together make one full gap; with spanCount 3 and
        // spacing 20, position 4 is a middle column off the first row and gets (10, 20, 10, 0).
        int margin = spacing / 2;
        int position = parent.getChildAdapterPosition(view);

        if (position < spanCount) {
            final int remainder = position % spanCount;
            if (remainder == 0) {
                outRect.set(0, 0, margin, 0);
            } else if (remainder == spanCount - 1) {
                outRect.set(margin, 0, 0, 0);
            } else {
                outRect.set(margin, 0, margin, 0);
            }
        } else {
            final int remainder = position % spanCount;
            if (remainder == 0) {
                outRect.set(0, spacing, margin, 0);
            } else if (remainder == spanCount - 1) {
                outRect.set(margin, spacing, 0, 0);
            } else {
                outRect.set(margin, spacing, margin, 0);
            }
        }
    }
}
