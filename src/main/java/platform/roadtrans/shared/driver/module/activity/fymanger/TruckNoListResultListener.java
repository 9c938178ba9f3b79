/*
 * Receives the plate list for the check screen and makes it the plate field's suggestions by
 * setting a new FilterableListAdapter. RefreshTruckNoListResultListener reuses this behaviour
 * unchanged.
 */
package platform.roadtrans.shared.driver.module.activity.fymanger;

import android.widget.AutoCompleteTextView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

import java.util.List;

import app.net.request.ResultCallback;
import app.notify.ProgressHelper;
import app.ui.adapter.FilterableListAdapter;

/**
 * The plates with a task arrived: they become the plate field's suggestions.
 */
public class TruckNoListResultListener implements ResultCallback<List<String>> {
    private final ViewVehicleAndConfirmForQTTZActivity activity;

    public TruckNoListResultListener(ViewVehicleAndConfirmForQTTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, List<String> data) {
        // Busy state ends on every answer, success or not.
        ProgressHelper.setBusy(false);
        // A failed or null result keeps the previous adapter and its suggestions; an empty list
        // replaces them with none.
        if (success && data != null) {
            AutoCompleteTextView truckText = activity.findViewById(R.id.fyview_confirm_info_qttz_truck_autotext);
            // A fresh adapter per answer replaces the old suggestions instead of merging them.
            truckText.setAdapter(new FilterableListAdapter(activity, android.R.layout.simple_dropdown_item_1line, data));
        }
    }
}
