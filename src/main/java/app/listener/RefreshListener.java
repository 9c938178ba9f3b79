package app.listener;

/**
 * 数据变化后要求刷新的回调
 */
public interface RefreshListener {

    /**
     * 刷新
     */
    void onRefresh();
}
