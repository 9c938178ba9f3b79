package app.module.core.driver.main.activity.listener;

import app.module.core.driver.main.data.vehicle.VehicleDetail;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * The looked-up task of the truck arrived and is shown; without one (failure) the typed plate shows as not found.
 */
public class VehicleDetailListener implements DataCallback<VehicleDetail> {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public VehicleDetailListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, VehicleDetail data) {
        ProgressHelper.setBusy(false);
        activity.vehicleDetail = success ? data : null;
        activity.updateVehicleView();
    }
}
