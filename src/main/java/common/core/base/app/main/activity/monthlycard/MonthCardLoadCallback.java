/*
 * Fills the buy screen from the month-card info result: unit price, service phone and agreement
 * address, then recomputes the total. On failure or a null result only the message is toasted and
 * the screen keeps its earlier values.
 */
package common.core.base.app.main.activity.monthlycard;

import java.math.BigDecimal;

import org.json.JSONObject;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

import app.net.http.DataCallback;
import app.notify.ToastHelper;

/**
 * 月卡信息：单价（元/张）、客服电话与协议地址
 */
public class MonthCardLoadCallback implements DataCallback<JSONObject> {
    public final MonthCardItemBuyActivity activity;

    public MonthCardLoadCallback(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, JSONObject data) {
        if (!success || data == null) {
            ToastHelper.show(message);
            return;
        }
        // The price goes through BigDecimal so that later price-times-count sums stay exact in
        // yuan; a missing price gives zero.
        activity.unitPrice = new BigDecimal(data.optString("price", "0"));
        activity.unitPriceText.setText(activity.unitPrice.toPlainString() + "元/张");
        // The phone and the agreement address ride on the views' tags, where the click listeners
        // read them back; agreementurl defaults to null, not to an empty string.
        activity.serviceText.setTag(data.optString("phone", ""));
        activity.agreementText.setTag(data.optString("agreementurl", null));
        activity.updateTotalPrice();
    }
}
