/*
 * Turns the two search fields into the list filters and starts a first-page load.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;

/**
 * Search button: takes the two typed numbers as filters (blank ones as none) and reloads from page 1.
 */
public class GpsDeviceSearchClickListener implements View.OnClickListener {
    private final GpsDeviceInfoListActivity activity;

    public GpsDeviceSearchClickListener(GpsDeviceInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String writeNumber = activity.writeNumberView.getText().toString().trim();
        String number = activity.numberView.getText().toString().trim();
        // The text is trimmed first, so input of only spaces becomes empty and is passed as null,
        // meaning no filter; both filters are set before loadData is called.
        GpsDeviceInfoListActivity.setWriteNumber(activity, writeNumber.isEmpty() ? null : writeNumber);
        GpsDeviceInfoListActivity.setDeviceNumber(activity, number.isEmpty() ? null : number);
        GpsDeviceInfoListActivity.loadData(activity, true);
    }
}
