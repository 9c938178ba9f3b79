/*
 * Builds a POST to ApiUrls.appOrderUrl that creates an order from five object slots, then reads
 * the reply's result string into a PayResponse with Gson. Every slot is turned into text with
 * toString, except the pay record, which is serialized to JSON.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.model.invoice.PayResponse;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 订单创建
 */
public class OrderCreate extends BaseRequest<Object, PayResponse> {
    @Override
    public void fillParams(Map<String, String> paramsMap, Object... params) {
        // Same slot layout as PaymentOrderCreate, but this posts to a different URL and parses
        // PayResponse.
        paramsMap.put("createip", params[0].toString());
        paramsMap.put("productId", params[1].toString());
        paramsMap.put("totalFee", params[2].toString());
        // The fourth slot is an object rather than text, so it is sent as its Gson JSON form; the
        // other slots call toString and throw NullPointerException if that slot is null.
        paramsMap.put("orderpayrecord", new GsonBuilder().create().toJson(params[3]));
        paramsMap.put("ordertype", params[4].toString());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.appOrderUrl;
    }

    @Override
    public PayResponse parseResponse(JSONObject response) throws Exception {
        // getString throws JSONException when the reply has no result key, so such a reply fails
        // in parsing instead of yielding a null PayResponse.
        String json = response.getString("result");
        Gson gson = new Gson();
        PayResponse result = gson.fromJson(json, PayResponse.class);
        return result;
    }
}
