/*
 * Sends a batch month-card order as one JSON string under "order", and parses the result field
 * into WeChat Pay parameters.
 */
package common.core.base.app.main.request.monthlycard;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import common.core.base.app.main.model.pay.WxPayParams;

/**
 * 批量月卡下单：订单 JSON（见 MonthCardOrder）；结果为微信支付参数，其 orderid 为订单号
 */
public class MonthCardBulkOrderRequest extends BaseRequest<String, WxPayParams> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardBulkOrderUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Only the first value is read, so the caller must pass the order already serialized.
        params.put("order", values[0]);
    }

    @Override
    public WxPayParams parseResult(JSONObject json) throws Exception {
        // getString returns the result as text, even when the result is a nested object, and Gson
        // maps that text onto WxPayParams.
        return new Gson().fromJson(json.getString("result"), WxPayParams.class);
    }
}
