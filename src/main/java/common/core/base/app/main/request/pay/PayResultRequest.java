/*
 * Queries the payment outcome of a month-card order from its order number and pay number, in that
 * order, and returns the raw result text.
 */
package common.core.base.app.main.request.pay;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

/**
 * 月卡订单的支付结果：订单号与支付流水号；未支付时请求失败并带服务端消息
 */
public class PayResultRequest extends BaseRequest<String, String> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardPayResultUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // PayClickListener stores these as orderNo and payNo, and PayResultCallback clears them
        // after a success.
        params.put("orderno", values[0]);
        params.put("payno", values[1]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
