package app.common.base.driver.main.activity.fymanager;

import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;

import app.notify.ProgressHelper;

/**
 * Posted when the scanner is launched: closes the "启动中..." progress dialog.
 */
public class LaunchScannerRunnable implements Runnable {
    private final ActivityAddGpsDeviceInfo activity;

    public LaunchScannerRunnable(ActivityAddGpsDeviceInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressHelper.dismiss(false);
    }
}
