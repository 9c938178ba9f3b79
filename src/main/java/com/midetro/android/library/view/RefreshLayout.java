/*
 * Adds load-more to SwipeRefreshLayout by watching raw touch events. An upward swipe of at least
 * the touch slop, ending while the scroll target cannot scroll further down, sets loading and
 * calls the load listener. The loading flag blocks more loads until the caller resets it with
 * setLoading(false), and enabledLoad turns the feature off.
 */
package com.midetro.android.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新并支持上拉加载更多的布局。<br/>
 * 列表已滚到底部时向上滑动，触发加载监听器；加载结束后须调用 setLoading(false)。
 * setEnabledLoad(false) 表示没有更多数据，不再触发加载。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener loadListener = null;
    private boolean loading = false;
    private boolean enabledLoad = true;
    /**
     * System touch slop in pixels; a swipe shorter than this never triggers a load.
     */
    private final int touchSlop;
    private float downY;
    private float lastY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置加载更多的监听器
     */
    public void setOnLoadListener(OnRefreshListener listener) {
        this.loadListener = listener;
    }

    /**
     * 设置是否正在加载；加载完成时设为假。
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 设置是否允许加载更多
     */
    public void setEnabledLoad(boolean enabledLoad) {
        this.enabledLoad = enabledLoad;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                lastY = event.getRawY();
                // Only the distance between the down and up raw Y values counts. For example, down
                // at 800 and up at 760 is 40 pixels upward, which is enough when the slop is 24.
                if (downY - lastY >= touchSlop && canLoad()) {
                    startLoad();
                }
                break;
            default:
                break;
        }
        // Every event still goes on to SwipeRefreshLayout, so pull-to-refresh keeps working
        // alongside this tracking.
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        // A load never starts while another load is running or a refresh is showing.
        if (loadListener == null || !enabledLoad || loading || isRefreshing()) {
            return false;
        }
        View target = findScrollTarget(this);
        // canScrollVertically(1) being false means the target is at its bottom. If no target is
        // found, no load starts.
        return target != null && !target.canScrollVertically(1);
    }

    private void startLoad() {
        loading = true;
        loadListener.onRefresh();
    }

    /**
     * 找出布局中可滚动的列表控件；没有时取第一个内容子控件。
     */
    private View findScrollTarget(ViewGroup parent) {
        View first = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the refresh spinner that SwipeRefreshLayout adds as its own child, matched by
            // class name, so it is never taken as the content.
            if (parent == this && child.getClass().getName().endsWith("CircleImageView")) {
                continue;
            }
            if (child instanceof AbsListView || child instanceof RecyclerView
                    || child instanceof ScrollView || child instanceof NestedScrollView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findScrollTarget((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
            if (first == null) {
                first = child;
            }
        }
        // Only the top-level call falls back to the first plain child. Nested calls return null so
        // the search goes on through later siblings.
        return parent == this ? first : null;
    }
}
