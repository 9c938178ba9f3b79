/*
 * Receives the answer of a vehicle lookup for the check screen. It ends the busy state. On success
 * it stores the VehicleDetail on the activity and calls showVehicleInfo; on failure it shows the
 * message in a toast.
 */
package platform.roadtrans.shared.driver.module.activity.fymanger;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.toast.CommonUtil;
import platform.roadtrans.shared.driver.module.model.vehicle.VehicleDetail;

/**
 * The looked-up task of the truck arrived: it is kept and shown; a failure is told.
 */
public class VehicleQueryResultListener implements DataCallback<VehicleDetail> {
    private final ViewVehicleAndConfirmForQTTZActivity activity;

    public VehicleQueryResultListener(ViewVehicleAndConfirmForQTTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, VehicleDetail data) {
        ProgressHelper.setBusy(false);
        if (success) {
            // Stored even when null, replacing any earlier detail; both confirm buttons read this
            // field.
            activity.vehicleDetail = data;
            activity.showVehicleInfo();
        } else {
            // A failure keeps the previous vehicleDetail, so the confirm buttons still act on the
            // last successful lookup.
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
    }
}
