/*
 * Passes camera button clicks to the activity's requestCameraPermission; the clicked view is not
 * read, so one instance could serve any view.
 */
package app.module.core.driver.main.activity.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Camera button: asks for the camera, then reads the plate (CameraPermissionCallback).
 */
public class TakePhotoClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public TakePhotoClickListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCameraPermission();
    }
}
