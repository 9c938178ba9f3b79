/*
 * Posts a pay id and order type to ApiUrls.getOrderPayInfoByPayidForOtherUrl and returns the
 * reply's result string as is.
 */
package app.api.ticket;

import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付结果回调
 */
public class PaymentCallbackNotify extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getOrderPayInfoByPayidForOtherUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("payid", params[0]);
        paramsMap.put("ordertype", params[1]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
