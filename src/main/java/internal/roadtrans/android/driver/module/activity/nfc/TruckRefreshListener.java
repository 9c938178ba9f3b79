/*
 * Starts a new load of the search screen's plate list when the user swipes it down.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Reloads the plate list on a swipe.
 */
public class TruckRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SearchTruckNoActivity activity;

    public TruckRefreshListener(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // requestTrucks is static and is given the activity it loads for.
        SearchTruckNoActivity.requestTrucks(activity);
    }
}
