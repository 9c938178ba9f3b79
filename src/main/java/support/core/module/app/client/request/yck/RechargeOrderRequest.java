/*
 * Places a recharge order by POST with the amount as its one parameter, and reads the WeChat Pay
 * parameters from the result field with Gson.
 */
package support.core.module.app.client.request.yck;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.model.invoice.WxPayInfo;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 预存款充值下单：参数为充值金额（元），结果为微信支付参数，其 orderid 为充值订单号
 */
public class RechargeOrderRequest extends BaseRequest<String, WxPayInfo> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.yckRechargeOrderUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Only strings[0] is read; the amount goes as the caller passes it, for example "50" with
        // no unit suffix.
        params.put("amount", strings[0]);
    }

    @Override
    public WxPayInfo parseResponse(JSONObject json) throws Exception {
        // Gson maps the result text onto WxPayInfo. A JSON null result yields null, which the
        // order click handles as a failure and shows the message.
        return new Gson().fromJson(json.getString("result"), WxPayInfo.class);
    }
}
