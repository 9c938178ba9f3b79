/*
 * Installs a plate list as the plate field's suggestions. The busy state is cleared on every
 * result. A non-null list on success becomes a FilterableListAdapter that uses the platform's
 * single-line dropdown layout.
 */
package app.module.core.driver.main.activity.listener;

import java.util.List;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.ui.adapter.FilterableListAdapter;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * The plates with a task arrived: they become the plate field's suggestions.
 */
public class VehicleListListener implements DataCallback<List<String>> {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public VehicleListListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, List<String> data) {
        ProgressHelper.setBusy(false);
        // On failure or with null data no adapter is set, so the earlier suggestions, if any, stay
        // in place.
        if (success && data != null) {
            activity.views.truckAutoText.setAdapter(
                    new FilterableListAdapter(activity, android.R.layout.simple_dropdown_item_1line, data));
        }
    }
}
