/*
 * Lays items out like a GridLayoutManager but reports that it cannot scroll vertically. The grid
 * therefore takes no vertical scroll itself, and an enclosing scroll container moves it instead.
 */
package com.midetro.android.library.view.pictureselector;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 按内容全部展开的网格布局：不自行竖向滚动，放在滚动容器中时随外层滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
