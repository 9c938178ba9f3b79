/*
 * Callback for the truck list request: on failure it shows the message and leaves the activity's
 * list untouched; on success it replaces that list's contents.
 */
package shared.transport.android.app.driver.activity.monthcard;

import java.util.List;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.net.http.DataCallback;
import app.notify.ToastHelper;
import common.core.base.app.main.model.VehicleCard;

/**
 * 可购买该类月卡的车辆：记下列表
 */
public class TruckListCallback implements DataCallback<List<VehicleCard>> {
    public final BuyMonthCardInBulkActivity activity;

    public TruckListCallback(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, List<VehicleCard> data) {
        if (!success) {
            ToastHelper.show(message);
            return;
        }
        List<VehicleCard> trucks = BuyMonthCardInBulkActivity.getSelectedTrucks(activity);
        // The list from getSelectedTrucks is emptied and refilled in place rather than swapped, so
        // a successful but null payload leaves it empty.
        trucks.clear();
        if (data != null) {
            trucks.addAll(data);
        }
    }
}
