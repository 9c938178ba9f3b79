package support.core.module.app.client.activity.base.yck;

import android.view.View;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

import app.model.invoice.WxPayInfo;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import support.core.module.app.client.request.yck.RechargeOrderRequest;

/**
 * 立即充值：金额与协议校验通过后下充值单，记下订单号，再拉起微信支付；
 * 支付结束由"pay_end"广播触发结果查询
 */
public class OrderClickListener implements View.OnClickListener {
    public final YckShowAndRechargeActivity activity;

    public OrderClickListener(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent and no indicator is shown while validateRecharge returns false.
        if (!activity.validateRecharge()) {
            return;
        }
        // The label shows the amount with a yuan suffix; "50元" is sent as the amount "50".
        final String amount = activity.tvZfje.getText().toString().replace("元", "");
        ProgressHelper.showLoading(activity, "正在下单，请稍等...");
        ApiRequest request = new RechargeOrderRequest();
        request.setCallback(new DataCallback<WxPayInfo>() {
            @Override
            public void onResult(boolean success, String message, WxPayInfo wxpay) {
                // The indicator is hidden first on both outcomes.
                ProgressHelper.hide(false);
                if (success && wxpay != null) {
                    // The two ids match the order number and order index that the pay result
                    // request takes as its parameters.
                    activity.orderNo = wxpay.getOrderId();
                    activity.orderIndex = wxpay.getPrepayId();
                    activity.launchWeChatPay(wxpay);
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(new String[]{amount});
    }
}
