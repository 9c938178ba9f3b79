/*
 * Pull-down refresh hands off to the activity's loadData with true, the same first-page load that
 * search uses.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;

/**
 * Pull to refresh: reloads the device list from page 1.
 */
public class GpsDeviceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final GpsDeviceInfoListActivity activity;

    public GpsDeviceRefreshListener(GpsDeviceInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        GpsDeviceInfoListActivity.loadData(activity, true);
    }
}
