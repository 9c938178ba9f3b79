/*
 * Settle button handler: it refuses an empty purchase list, recomputes the total, then fetches the
 * prepaid balance and opens the check popup with it, passing null when no usable balance came
 * back.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import java.math.BigDecimal;

import org.json.JSONObject;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import support.core.module.app.client.request.yck.RechargeInfoRequest;

/**
 * 结算：购买列表不能为空；取预存款余额后显示核算窗口（取不到余额时不提供余额支付）
 */
public class SettleClickListener implements View.OnClickListener {
    public final BuyMonthCardInBulkActivity activity;

    public SettleClickListener(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BuyMonthCardInBulkActivity.getEditAdapter(activity).getItemCount() == 0) {
            ToastHelper.show("请先添加需要购买月卡的车辆");
            return;
        }
        // Recomputed here, before the balance request is sent, so the total is current by the time
        // the popup opens in the callback.
        BuyMonthCardInBulkActivity.updateTotalAmount(activity);
        ProgressHelper.show(activity, "获取余额中....");
        ApiRequest request = new RechargeInfoRequest();
        request.setCallback(new DataCallback<JSONObject>() {
            @Override
            public void onResult(boolean success, String message, JSONObject data) {
                ProgressHelper.close(true);
                BigDecimal balance = null;
                // Balance stays null on failure, a null body, a JSON null or an empty string;
                // otherwise the text becomes a BigDecimal, e.g. "120.50" gives 120.50. A
                // non-numeric string would throw NumberFormatException here.
                if (success && data != null && !data.isNull("balance") && data.optString("balance").length() > 0) {
                    balance = new BigDecimal(data.optString("balance"));
                }
                BuyMonthCardInBulkActivity.showCheckPopup(activity, balance);
            }
        });
        request.execute(new String[]{});
    }
}
