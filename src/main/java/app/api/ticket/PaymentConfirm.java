/*
 * Posts a pay id and order type to check whether payment has finished, and returns the reply's
 * result string without parsing it.
 */
package app.api.ticket;

import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询支付是否完成
 */
public class PaymentConfirm extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getOrderPayInfoByPayidUrl;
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
