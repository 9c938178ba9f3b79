/*
 * Closes the add-GPS-device screen when its back button is clicked, without reading the fields or
 * sending any request.
 */
package app.common.base.driver.main.activity.fymanager;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;

/**
 * Back button: closes the screen without adding anything.
 */
public class BackClickListener implements View.OnClickListener {
    private final ActivityAddGpsDeviceInfo activity;

    public BackClickListener(ActivityAddGpsDeviceInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
