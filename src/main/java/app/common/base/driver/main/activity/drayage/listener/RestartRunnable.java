/*
 * Runnable that takes the given service out of the foreground, removing its notification, and then
 * stops the service.
 */
package app.common.base.driver.main.activity.drayage.listener;

import android.app.Service;

/**
 * 前台通知显示后立即撤下并结束服务，服务销毁时再由MyServiceReceiver重新拉起
 */
public class RestartRunnable implements Runnable {

    public final Service service;

    public RestartRunnable(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopForeground(true);
        service.stopSelf();
    }
}
