/*
 * Builds a POST that creates a payment order at ApiUrls.appOrderOtherUrl and parses the reply's
 * result string into a WxPayInfo with Gson. Four of the five slots are sent as text with toString,
 * and the pay record is sent as JSON.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.model.invoice.WxPayInfo;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 生成支付订单
 */
public class PaymentOrderCreate extends BaseRequest<Object, WxPayInfo> {

    @Override
    public void fillParams(Map<String, String> paramsMap, Object... params) {
        // Same five-slot layout as OrderCreate, but this posts to a different URL and parses
        // WxPayInfo.
        paramsMap.put("createip", params[0].toString());
        paramsMap.put("productId", params[1].toString());
        paramsMap.put("totalFee", params[2].toString());
        // The pay record object is serialized by Gson, so its field names become the JSON keys the
        // server receives.
        paramsMap.put("orderpayrecord", new GsonBuilder().create().toJson(params[3]));
        paramsMap.put("ordertype", params[4].toString());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.appOrderOtherUrl;
    }

    @Override
    public WxPayInfo parseResponse(JSONObject response) throws Exception {
        // A missing result key makes getString throw JSONException, so no WxPayInfo is produced.
        String json = response.getString("result");
        Gson gson = new Gson();
        WxPayInfo result = gson.fromJson(json, WxPayInfo.class);
        return result;
    }
}
