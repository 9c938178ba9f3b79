/*
 * Places a single month-card order when pay is tapped. Once the activity's checks pass, a progress
 * dialog is shown and MonthCardOrderRequest is sent with the selected vehicle's plate, plate color
 * and count. The callback closes the dialog, stores the order id and prepay id on the activity and
 * hands the parameters to WeChat Pay. PayResultRequest takes exactly these two stored values.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import common.core.base.app.main.model.pay.WxPayParams;
import common.core.base.app.main.request.monthlycard.MonthCardOrderRequest;

/**
 * 支付：车辆、张数与协议校验通过后下月卡订单，记下订单号与支付流水号，再拉起微信支付；
 * 支付结束由"pay_end"广播触发结果查询
 */
public class PayClickListener implements View.OnClickListener {
    public final MonthCardItemBuyActivity activity;

    public PayClickListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns before any dialog or request when the activity's checks fail; the arguments
        // built below read selectedCard without a null check.
        if (!activity.validateSelection()) {
            return;
        }
        ProgressHelper.show(activity, "正在下单，请稍等...");
        ApiRequest request = new MonthCardOrderRequest();
        request.setCallback(new DataCallback<WxPayParams>() {
            @Override
            public void onResult(boolean success, String message, WxPayParams params) {
                // The dialog closes on both outcomes, before the branch.
                ProgressHelper.close(true);
                if (success && params != null) {
                    // Both ids are stored before requestWxPay, so they are already in place when
                    // payment starts.
                    activity.orderNo = params.getOrderId();
                    activity.payNo = params.getPrepayId();
                    activity.requestWxPay(params);
                } else {
                    ToastHelper.show(message);
                }
            }
        });
        // The argument order must match MonthCardOrderRequest.fillParams: plate, plate color,
        // count.
        request.execute(new String[]{activity.selectedCard.getTruckNo(), activity.selectedCard.getPlateColor(),
                String.valueOf(activity.count)});
    }
}
