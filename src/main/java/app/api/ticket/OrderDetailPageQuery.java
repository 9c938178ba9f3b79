/*
 * Builds a paged GET request for the detail rows of one order and parses the reply's result string
 * into a list with Gson. The list element type is the invoice package's OrderDetail, not the
 * ticket package's class of the same name.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.invoice.OrderDetail;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询订单详情列表,分页查询
 */
public class OrderDetailPageQuery extends BaseRequest<String, List<OrderDetail>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderDetailUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("page", params[0]);
        paramsMap.put("limit", params[1]);
        paramsMap.put("orderid", params[2]);
        paramsMap.put("orderdetailid", params[3]);
    }

    @Override
    public List<OrderDetail> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        List<OrderDetail> lst = gson.fromJson(result, new TypeToken<List<OrderDetail>>() {
        }.getType());
        return lst;
    }
}
