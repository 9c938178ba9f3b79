/*
 * Posts a bill submission in which the first argument is serialized to JSON as billinfostr next to
 * an order id, and returns the server's result string unparsed.
 */
package app.api.ticket;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 开票申请
 */

public class BillInfoSubmit extends BaseRequest<Object, String> {
    @Override
    public void putParams(Map<String, String> params, Object... objects) {
        GsonBuilder builder = new GsonBuilder();
        // Any object Gson can serialize works at index 0; objects[1] must be non-null because
        // toString is called on it.
        params.put("billinfostr", builder.create().toJson(objects[0]));
        params.put("orderid", objects[1].toString());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.makeBillUrl;
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
