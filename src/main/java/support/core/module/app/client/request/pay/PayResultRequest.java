/*
 * Sends a POST for a recharge order's payment state with the order number and order index as
 * parameters, and returns the raw string in the response's result field.
 */
package support.core.module.app.client.request.pay;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 查询充值订单的支付结果：参数为订单号与订单序号；未支付时请求失败并带服务端消息
 */
public class PayResultRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.yckRechargePayResultUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // strings must hold at least two values; passing fewer throws
        // ArrayIndexOutOfBoundsException here.
        params.put("orderno", strings[0]);
        params.put("orderindex", strings[1]);
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
