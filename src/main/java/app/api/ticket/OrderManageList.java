/*
 * Pages through orders with a GET query scoped to the signed-in user's id and filtered by order
 * type, order state and a time window, then decodes the result string into Order objects through
 * Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.invoice.Order;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 订单管理列表接口
 */

public class OrderManageList extends BaseRequest<String, List<Order>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderMainListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // ordermanuserid is read from UserSession when the parameters are built, so the list
        // follows whoever is signed in at that moment; the six caller strings fill page, limit,
        // ordertype, orderstate, starttime and endtime.
        params.put("ordermanuserid", UserSession.getUserId());
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("ordertype", strings[2]);
        params.put("orderstate", strings[3]);
        params.put("starttime", strings[4]);
        params.put("endtime", strings[5]);
    }

    @Override
    public List<Order> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<Order>>(){}.getType());
    }
}
