/*
 * Base click listener that passes a click on to onViewClick only when ClickThrottle.isFastClick()
 * returns true; any other click is dropped.
 */
package app.common.listener;

import android.view.View;

import app.notify.ClickThrottle;

/**
 * 防止重复点击的点击监听：过快的连续点击被忽略
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            onViewClick(v);
        }
    }

    /**
     * 有效的点击
     */
    public abstract void onViewClick(View v);
}
