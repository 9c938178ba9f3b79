/*
 * Builds a paged GET request for the return operations logged against one order and parses the
 * result string into a list of OrderReturn with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.invoice.OrderReturn;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询订单操作信息
 */
public class OrderLogQuery extends BaseRequest<String, List<OrderReturn>> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderReturnsListUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("page", params[0]);
        paramsMap.put("limit", params[1]);
        paramsMap.put("orderid", params[2]);
    }

    @Override
    public List<OrderReturn> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        List<OrderReturn> lst = gson.fromJson(result, new TypeToken<List<OrderReturn>>() {
        }.getType());
        return lst;
    }
}
