/*
 * Lets a refresh action stand in wherever a FragmentCallback of Void is expected, by routing
 * onResult to onRefresh.
 */
package app.listener;

import app.res.callback.FragmentCallback;

/**
 * 数据变化后要求刷新的回调
 */
public interface RefreshListener extends FragmentCallback<Void> {

    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 作为结果回调使用时，任何结果都触发刷新
     */
    @Override
    default void onResult(Void value) {
        onRefresh();
    }
}
