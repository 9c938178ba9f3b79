/*
 * Subclasses SwipeRefreshLayout without changing its behaviour. The (Context, AttributeSet)
 * constructor is the one layout inflation calls, so the view can be named in XML.
 */
package com.midetro.android.library.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局，供布局文件引用。
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
