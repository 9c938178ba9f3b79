/*
 * Result handler for the bulk month card payment: it closes the progress dialog first on every
 * outcome, then either resets the purchase state or shows the server's message as a toast.
 */
package shared.transport.android.app.driver.activity.monthcard;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthCardEditRecyclerAdapter;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;

/**
 * 批量月卡支付结果：成功时提示并清空购买列表与订单号，未支付或失败时提示服务端消息
 */
public class PayResultCallback implements DataCallback<String> {
    public final BuyMonthCardInBulkActivity activity;

    public PayResultCallback(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String data) {
        ProgressHelper.close(true);
        if (success) {
            ToastHelper.show("月卡购买成功");
            BuyMonthCardInBulkActivity.setOrderNo(activity, "");
            BuyMonthCardInBulkActivity.setPayToken(activity, "");
            BuyMonthCardEditRecyclerAdapter adapter = BuyMonthCardInBulkActivity.getEditAdapter(activity);
            // The adapter's item list is emptied in place and notifyDataSetChanged redraws the
            // rows; updateTotalAmount is called after that, so the total is computed from the now
            // empty list.
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            BuyMonthCardInBulkActivity.updateTotalAmount(activity);
        } else {
            ToastHelper.show(message);
        }
    }
}
