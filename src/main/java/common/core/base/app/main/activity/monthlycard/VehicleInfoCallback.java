/*
 * Stores on the activity the vehicles that may buy a month card, and selects the vehicle
 * automatically when there is exactly one. The progress dialog closes on both outcomes; on failure
 * the previous list is left untouched.
 */
package common.core.base.app.main.activity.monthlycard;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import common.core.base.app.main.model.VehicleCard;

import java.util.List;

/**
 * 可购买月卡的车辆：记下列表；只有一辆时直接选中
 */
public class VehicleInfoCallback implements DataCallback<List<VehicleCard>> {
    public final MonthCardItemBuyActivity activity;

    public VehicleInfoCallback(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, List<VehicleCard> data) {
        ProgressHelper.close(true);
        if (!success) {
            ToastHelper.show(message);
            return;
        }
        // The list is cleared before it is filled, so a null result leaves it empty instead of
        // keeping an older list.
        activity.cards.clear();
        if (data != null) {
            activity.cards.addAll(data);
        }
        // With zero vehicles or several, nothing is selected here and selectedCard keeps whatever
        // it held.
        if (activity.cards.size() == 1) {
            activity.selectedCard = activity.cards.get(0);
            activity.refreshCardInfo();
        }
    }
}
