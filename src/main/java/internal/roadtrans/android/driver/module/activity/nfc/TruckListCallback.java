/*
 * Handles the answer of the plate-list load for the search screen. It stops the swipe spinner and
 * shows the server message on failure. On success it replaces the activity's truckNos and reruns
 * applyFilter so the list follows the current search text.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import android.widget.Toast;

import java.util.List;

import app.net.http.DataCallback;
import app.notify.ToastUtils;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Puts the loaded plates into the search screen's list and filters it by the search text.
 */
public class TruckListCallback implements DataCallback<List<String>> {
    private final SearchTruckNoActivity activity;

    public TruckListCallback(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, List<String> data) {
        // Runs before the success check so the spinner also stops on failure.
        activity.refreshLayout.setRefreshing(false);
        if (!success) {
            ToastUtils.show(activity, message, Toast.LENGTH_LONG);
            return;
        }
        // Clearing before adding replaces the list instead of appending, so repeated refreshes do
        // not duplicate plates; null data leaves it empty.
        activity.truckNos.clear();
        if (data != null) {
            activity.truckNos.addAll(data);
        }
        SearchTruckNoActivity.applyFilter(activity);
    }
}
