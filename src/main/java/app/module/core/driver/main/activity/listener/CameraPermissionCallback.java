package app.module.core.driver.main.activity.listener;

import android.content.Intent;

import com.yzq.zxinglibrary.android.CaptureActivity;

import app.core.modules.common.permission.PermissionHelper;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Camera asked for: the capture screen reads the plate (request 12) into the plate field and looks it
 * up; without a plate read the user types it.
 */
public class CameraPermissionCallback implements PermissionHelper.PermissionCallback {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public CameraPermissionCallback(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.firstScanCallback = content -> {
            activity.views.truckAutoText.setText(content.trim());
            activity.vehicleNo = content.trim();
            activity.fetchVehicleData();
        };
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), 12);
    }

    @Override
    public void onDenied() {
        activity.views.truckAutoText.requestFocus();
    }
}
