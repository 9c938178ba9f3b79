/*
 * Builds a GET request for a page of order detail rows and turns the reply's result string into a
 * list of OrderDetail with Gson. Callers pass seven string slots in a fixed order, while the
 * ordering user's id is taken from UserSession rather than from the slots.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.model.ticket.OrderDetail;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询订单详情列表
 */
public class InvoiceDetailListQuery extends BaseRequest<String, List<OrderDetail>> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderMainDetailForSetUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("ordermanuserid", UserSession.getUserId());
        paramsMap.put("page", params[0]);
        paramsMap.put("limit", params[1]);
        paramsMap.put("detailname", params[2]);
        paramsMap.put("orderid", params[3]);
        paramsMap.put("starttime", params[4]);
        paramsMap.put("endtime", params[5]);
        paramsMap.put("invoiceusername", params[6]);
    }

    @Override
    public List<OrderDetail> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<OrderDetail> type, so Gson
        // builds OrderDetail elements rather than generic maps.
        List<OrderDetail> lst = gson.fromJson(result, new TypeToken<List<OrderDetail>>() {
        }.getType());
        return lst;
    }
}
