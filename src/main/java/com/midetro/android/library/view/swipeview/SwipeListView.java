/*
 * A ListView whose rows can be swiped sideways. On each press it finds the SwipeItemView under the
 * finger, closes the row that was pressed before, and passes events to the new row through
 * onRequireTouchEvent. Once the row accepts a move, the list takes over the gesture. It cancels
 * its own press and scroll once, then swallows events until up or cancel. currentItemView is
 * static, so every SwipeListView in the process shares it, and a press in one list closes an open
 * row in another. ownItemView lets a list clear that shared field on detach only when this list
 * set it.
 */
package com.midetro.android.library.view.swipeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.ui.listener.SwipeItemView;

/**
 * 行可左滑的列表：按下时记下所按的行（SwipeItemView），并把触摸事件转给它；
 * 行横向滑动时列表不滚动。另一行被按下时先收起已打开的行。
 */
public class SwipeListView extends ListView {

    /** 最近按下的行 */
    public static SwipeItemView currentItemView = null;

    /**
     * Becomes true at the first move the row accepts and stays true until up or cancel reaches
     * onTouchEvent. Each press resets it, so a new gesture starts unlocked.
     */
    private boolean sliding = false;

    /** 本列表最近按下的行 */
    private SwipeItemView ownItemView = null;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sliding = false;
                SwipeItemView touched = findItemView(event);
                // The old row closes only when another row, or empty space (touched is null), is
                // pressed. Pressing the open row again leaves it open so it can be dragged back.
                if (currentItemView != null && currentItemView != touched) {
                    currentItemView.close();
                }
                currentItemView = touched;
                ownItemView = touched;
                if (touched != null) {
                    // The row needs the down event as its starting point. The return value still
                    // comes from super, so plain taps and clicks keep working.
                    touched.onRequireTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true here makes ListView send a cancel to its children and route the
                // rest of the gesture to onTouchEvent.
                if (currentItemView != null && currentItemView.onRequireTouchEvent(event)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Down is skipped because onInterceptTouchEvent has already given it to the row, and
        // sending it again would hand the row a second down.
        if (action != MotionEvent.ACTION_DOWN && currentItemView != null
                && currentItemView.onRequireTouchEvent(event)) {
            if (!sliding) {
                // 行开始横向滑动：结束列表自身的按下与滚动
                sliding = true;
                // A copy is changed to a cancel so the event being dispatched stays untouched.
                // obtain returns a pooled object, hence the recycle.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        // Once the row stops accepting events, the list still swallows them until up or cancel, so
        // a row drag never ends in a list scroll or item click.
        if (sliding) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                sliding = false;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Another list may own the shared row by now, so it is cleared only when it is this list's
        // row.
        if (currentItemView != null && currentItemView == ownItemView) {
            currentItemView = null;
        }
        ownItemView = null;
    }

    private SwipeItemView findItemView(MotionEvent event) {
        // pointToPosition gives an adapter position, but getChildAt takes a visible index. For
        // example, position 12 with first visible 10 gives child 2.
        int position = pointToPosition((int) event.getX(), (int) event.getY());
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeItemView ? (SwipeItemView) child : null;
    }
}
