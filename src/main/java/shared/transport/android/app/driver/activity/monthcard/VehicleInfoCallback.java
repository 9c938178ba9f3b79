/*
 * Callback for the month card info request: it closes the progress dialog, then shows the server
 * message on failure or a null body, otherwise writes the price field into the unit price view.
 */
package shared.transport.android.app.driver.activity.monthcard;

import org.json.JSONObject;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;

/**
 * 月卡信息：显示单价（元/月）
 */
public class VehicleInfoCallback implements DataCallback<JSONObject> {
    public final BuyMonthCardInBulkActivity activity;

    public VehicleInfoCallback(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, JSONObject data) {
        ProgressHelper.close(true);
        if (!success || data == null) {
            ToastHelper.show(message);
            return;
        }
        // optString yields an empty string when price is missing.
        BuyMonthCardInBulkActivity.getUnitPriceTextView(activity).setText(data.optString("price"));
    }
}
