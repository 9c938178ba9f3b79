/*
 * Listener given a CarrierRecord when an order loads or fails.
 */
package app.notify;

import cargo.model.CarrierRecord;

/**
 * 通知任务监听器
 */
public interface OrderListener {

    void onOrderLoaded(CarrierRecord tnotify);
    void onOrderFailed(CarrierRecord tnotify);
}
