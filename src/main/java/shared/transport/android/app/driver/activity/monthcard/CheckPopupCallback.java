/*
 * Places a bulk month card order once a payment method is chosen. The purchase lines from the edit
 * adapter are turned into order JSON and sent with MonthCardBulkOrderRequest. The reply's order
 * number and payment token are stored on the activity before the payment step, so both are set
 * whichever way the result is queried.
 */
package shared.transport.android.app.driver.activity.monthcard;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.common.mobile.driver.client.activity.monthlycard.popview.PayButtonClickListener;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import common.core.base.app.main.model.pay.WxPayParams;
import common.core.base.app.main.request.monthlycard.MonthCardBulkOrderRequest;

/**
 * 选定支付方式后下单：记下订单号与支付流水号；微信支付时拉起微信，其结束由"pay_end"广播触发结果查询；
 * 余额支付时直接查询结果
 */
public class CheckPopupCallback implements CheckSelectBottomPopView.OnSelectedListener {
    public final BuyMonthCardInBulkActivity activity;

    public CheckPopupCallback(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String payWay) {
        // The order covers every line in the edit adapter at this moment, with the current
        // sub-account user id.
        String json = activity.buildOrderJson(SubAccountHelper.getUserId(), payWay, "MONTHCARD",
                BuyMonthCardInBulkActivity.getEditAdapter(activity).getItems());
        ProgressHelper.show(activity, "正在下单，请稍等...");
        ApiRequest request = new MonthCardBulkOrderRequest();
        request.setCallback(new DataCallback<WxPayParams>() {
            @Override
            public void onResult(boolean success, String message, WxPayParams params) {
                // Closed before any branch, so the progress dialog goes on failure and success
                // alike.
                ProgressHelper.close(true);
                // A success flag with null params counts as failure and shows the server's
                // message.
                if (!success || params == null) {
                    ToastHelper.show(message);
                    return;
                }
                BuyMonthCardInBulkActivity.setOrderNo(activity, params.getOrderId());
                BuyMonthCardInBulkActivity.setPayToken(activity, params.getPrepayId());
                // Only the WX constant starts WeChat Pay; every other method goes straight to the
                // result query.
                if (PayButtonClickListener.WX.equals(payWay)) {
                    BuyMonthCardInBulkActivity.launchWxPay(activity, params);
                } else {
                    activity.queryPayResult();
                }
            }
        });
        request.execute(new String[]{json});
    }
}
