/*
 * Builds a GET request for the payment record of one order and parses the reply's result string
 * into an OrderInfo with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;

import app.model.invoice.OrderInfo;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询订单支付信息
 */
public class OrderInfoQuery extends BaseRequest<String, OrderInfo> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderPayRecordUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("orderid", params[0]);
    }

    @Override
    public OrderInfo parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        OrderInfo result = gson.fromJson(json, OrderInfo.class);
        return result;
    }
}
