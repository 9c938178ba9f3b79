package platform.roadtrans.shared.driver.module.activity.fymanger;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

/**
 * The plates reloaded from the refresh menu: they replace the suggestions.
 */
public class RefreshTruckNoListResultListener extends TruckNoListResultListener {
    public RefreshTruckNoListResultListener(ViewVehicleAndConfirmForQTTZActivity activity) {
        super(activity);
    }
}
