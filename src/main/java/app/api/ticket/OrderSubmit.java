/*
 * Posts a new order together with its goods lines, both serialized to JSON, plus invoice and order
 * type fields and the session's user id and account, then decodes the server's result string into
 * a single Order.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.model.invoice.Order;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import app.core.UserSession;

/**
 * 订单提交
 */

public class OrderSubmit extends BaseRequest<Object,Order>{

    @Override
    public void putParams(Map<String, String> params, Object... objects) {
        // Expects five objects in order: an Order, a List of goods details, then invoicetype,
        // invoicecompcode and ordertype, each non-null because toString is called on it; a wrong
        // type at index 0 or 1 throws ClassCastException.
        Order order = (Order) objects[0];
        List details = (List) objects[1];
        GsonBuilder builder = new GsonBuilder();
        params.put("orderinfostr",builder.create().toJson(order));
        params.put("goodsinfostr",builder.create().toJson(details));
        params.put("invoicetype", objects[2].toString());
        params.put("invoicecompcode", objects[3].toString());
        params.put("ordertype", objects[4].toString());
        params.put("compcode", UserSession.getUserId());
        params.put("username",UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertOrderMainAndDetailUrl;
    }

    @Override
    public Order parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,Order.class);
    }
}
