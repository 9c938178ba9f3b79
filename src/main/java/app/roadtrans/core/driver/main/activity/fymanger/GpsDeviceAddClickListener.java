package app.roadtrans.core.driver.main.activity.fymanger;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;
import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;

/**
 * Floating button: opens the screen that adds a device; the list reloads when it comes back.
 */
public class GpsDeviceAddClickListener implements View.OnClickListener {
    private final GpsDeviceInfoListActivity activity;

    public GpsDeviceAddClickListener(GpsDeviceInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityAddGpsDeviceInfo.class));
    }
}
