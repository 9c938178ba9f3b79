/*
 * Handles the payment-result query. The progress dialog is closed either way. On success it
 * toasts, clears the stored order and pay numbers and resets the selection; otherwise it shows the
 * server's message.
 */
package common.core.base.app.main.activity.monthlycard;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;

/**
 * 月卡支付结果：成功时提示并清空所选，未支付或失败时提示服务端消息
 */
public class PayResultCallback implements DataCallback<String> {
    public final MonthCardItemBuyActivity activity;

    public PayResultCallback(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String data) {
        ProgressHelper.close(true);
        if (success) {
            ToastHelper.show("月卡购买成功");
            // Both numbers are emptied, so the next order starts without this order's ids.
            activity.orderNo = "";
            activity.payNo = "";
            activity.resetSelection();
        } else {
            ToastHelper.show(message);
        }
    }
}
