package app.common.base.driver.main.activity.fymanager;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;

/**
 * Scan button: asks for the camera, and the scanner opens once it is granted.
 */
public class ScanClickListener implements View.OnClickListener {
    private final ActivityAddGpsDeviceInfo activity;

    public ScanClickListener(ActivityAddGpsDeviceInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCameraPermission();
    }
}
