/*
 * Forwards a refreshed plate list to a new VehicleListListener for the same activity, so refreshes
 * and first loads update the suggestions through one path.
 */
package app.module.core.driver.main.activity.listener;

import java.util.List;

import app.net.http.DataCallback;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * The reloaded plates arrived (refresh menu): they replace the plate field's suggestions.
 */
public class RefreshVehicleListListener implements DataCallback<List<String>> {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public RefreshVehicleListListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, List<String> data) {
        // The delegate also clears the busy state and keeps the old suggestions when the result
        // failed or is null.
        new VehicleListListener(activity).onResult(success, message, data);
    }
}
