package app.listener;

import android.view.View;

import app.notify.ClickThrottle;

/**
 * 防重复点击的点击监听：与上次点击间隔不足1秒的点击被忽略，其余交给 {@link #onSingleClick(View)}
 */
public abstract class SingleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            onSingleClick(v);
        }
    }

    /**
     * 通过间隔检查的点击
     *
     * @param v 被点击的View
     */
    public void onSingleClick(View v) {
        onSafeClick(v);
    }

    /**
     * The same click under the name DebouncedClickListener's callers override.
     *
     * @param v 被点击的View
     */
    public void onSafeClick(View v) {
    }
}
