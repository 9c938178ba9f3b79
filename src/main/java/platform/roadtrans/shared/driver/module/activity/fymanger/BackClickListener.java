/*
 * Closes the vehicle check screen when its back button is tapped, without setting a result first.
 */
package platform.roadtrans.shared.driver.module.activity.fymanger;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

/**
 * Back button: closes the check screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForQTTZActivity activity;

    public BackClickListener(ViewVehicleAndConfirmForQTTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
