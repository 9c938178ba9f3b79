/*
 * Builds a GET request for one order by its id and parses the reply's result string into a single
 * invoice Order with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;

import app.model.invoice.Order;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 业务办理-查询订单详情
 */
public class OrderDetailQuery extends BaseRequest<String, Order> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderMainUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("orderid", params[0]);
    }

    @Override
    public Order parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        Order result = gson.fromJson(json, Order.class);
        return result;
    }
}
