/*
 * Draws a vertical wheel of adapter items; the centre row is the selection. Scrolling is held as a
 * float position counted in items. Dragging changes it directly, a fling drives a Scroller that
 * computeScroll converts back into a position, and when motion stops snapToItem eases to the
 * nearest whole item. Every path that moves the position passes the rounded value to
 * updateCurrentItem, which notifies listeners only when the index actually changes.
 */
package com.midetro.android.library.view.datetime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.ui.wheel.OnWheelChangedListener;
import app.ui.wheel.WheelAdapter;

/**
 * 滚轮选择控件：竖直滚动显示适配器的各项，居中的一项为当前项，标签显示在当前项右侧。
 */
public class WheelView extends View {

    /**
     * 各滚轮共用的文字大小（像素）；不大于 0 时用默认的 18sp。
     */
    public static int itemSize = 0;

    /** 可见项数 */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter = null;
    private String label = null;
    private int currentItem = 0;
    /** 以项为单位的滚动位置，整数时正好停在某一项 */
    private float position = 0f;
    /**
     * True from touch down until up or cancel. While it is set, computeScroll does not snap, so
     * the wheel follows the finger.
     */
    private boolean dragging = false;
    private float lastY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(1f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemHeight = getItemHeight();
                // The fling works in pixels, from position times item height up to the last item's
                // offset. For 10 items 36 px high, the maximum is 9 × 36 = 324.
                int max = Math.max(0, getItemCount() - 1) * itemHeight;
                scroller.forceFinished(true);
                // Velocity is negated so that a finger moving up increases the position and shows
                // later items.
                scroller.fling(0, Math.round(position * itemHeight), 0, (int) -velocityY, 0, 0, 0, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemCount();
        // Keeps the current item inside the new list without notifying listeners; for example,
        // item 30 with 28 items becomes 27.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // The position is clamped the same way. With an empty adapter, both end at 0.
        position = Math.min(position, Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项（超出范围时取最近的一项），当前项改变时通知监听器。
     */
    public void setCurrentItem(int index) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped, so -3 selects item 0, and 99 in a 12-item wheel
        // selects item 11.
        index = Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        position = index;
        updateCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private void updateCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy so a listener may add or remove listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private float getTextSize() {
        if (itemSize > 0) {
            return itemSize;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        // Each row is twice the text size and at least 1 pixel, which keeps the divisions by item
        // height safe. A 36 px text size gives 72 px rows.
        return Math.max(1, Math.round(getTextSize() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(getTextSize());
        // Width allows for the longest item, counted in widths of "0" with a minimum of two, plus
        // the label and a margin of one text size.
        int maxLength = adapter == null ? 2 : Math.max(adapter.getMaxLength(), 2);
        float width = textPaint.measureText("0") * maxLength;
        if (label != null) {
            width += textPaint.measureText(label) + getTextSize() / 2;
        }
        int desiredWidth = Math.round(width + getTextSize()) + getPaddingLeft() + getPaddingRight();
        // Height fits exactly five rows, so the centre row has two rows above it and two below.
        int desiredHeight = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        float textSize = getTextSize();
        int itemHeight = getItemHeight();
        textPaint.setTextSize(textSize);
        centerPaint.setTextSize(textSize);
        // The item column is centred in the space left of the label, so item and label stay
        // centred together.
        float labelWidth = label == null ? 0 : centerPaint.measureText(label) + textSize / 4;
        float centerX = (getWidth() - labelWidth) / 2f;
        float centerY = getHeight() / 2f;

        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        // One extra item is drawn past each edge so partly visible rows appear while scrolling.
        // For position 3.4 this is items 0 to 7, then limited to the adapter's range.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline so the text is vertically centred on y rather than sitting on it.
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
            String text = adapter.getItem(i);
            if (text == null) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            // Only the item within half a row of the centre is drawn in the centre colour.
            Paint paint = Math.abs(i - position) < 0.5f ? centerPaint : textPaint;
            canvas.drawText(text, centerX, y + baselineOffset, paint);
        }
        if (label != null && count > 0) {
            String current = adapter.getItem(currentItem);
            float textWidth = current == null ? 0 : centerPaint.measureText(current);
            centerPaint.setTextAlign(Paint.Align.LEFT);
            // The label is drawn left-aligned just after the current item's text, then the
            // alignment is restored for the next draw.
            canvas.drawText(label, centerX + textWidth / 2f + textSize / 4, centerY + baselineOffset, centerPaint);
            centerPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel lets the touch go to other views.
        if (!isEnabled() || getItemCount() == 0) {
            return false;
        }
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops parent views from taking over the gesture while the wheel is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                scrollByPixels(-dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A plain release snaps at once. After a fling, the scroller keeps running and
                // computeScroll snaps when it finishes.
                if (!fling || scroller.isFinished()) {
                    snapToItem();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void scrollByPixels(float pixels) {
        int max = Math.max(0, getItemCount() - 1);
        // Pixels convert to items through the row height, so 36 px with 72 px rows moves half an
        // item.
        position = Math.max(0, Math.min(max, position + pixels / getItemHeight()));
        updateCurrentItem(Math.round(position));
        invalidate();
    }

    private void snapToItem() {
        int itemHeight = getItemHeight();
        int from = Math.round(position * itemHeight);
        // The target is the nearest whole item. For position 2.6 and 72 px rows, the scroll runs
        // from 187 to 216 over 200 ms.
        int to = Math.round(position) * itemHeight;
        if (from != to) {
            scroller.startScroll(0, from, 0, to - from, 200);
        } else {
            position = Math.round(position);
        }
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int max = Math.max(0, getItemCount() - 1);
            position = Math.max(0, Math.min(max, scroller.getCurrY() / (float) getItemHeight()));
            updateCurrentItem(Math.round(position));
            // When a fling stops between items, a snap starts so the wheel comes to rest on a
            // whole item.
            if (scroller.isFinished() && !dragging) {
                snapToItem();
            }
            postInvalidateOnAnimation();
        } else if (!dragging && position != Math.round(position)) {
            snapToItem();
        }
    }
}
