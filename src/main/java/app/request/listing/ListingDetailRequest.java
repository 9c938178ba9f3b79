/*
 * Fetches one FreightOrder by its Integer id from a single fixed endpoint, with no keyword check,
 * and lets Gson build the object from the response's result string.
 */
package app.request.listing;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.freightorder.FreightOrder;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * @comment listing详情请求
 */

public class ListingDetailRequest extends BaseRequest<Integer, FreightOrder> {

    @Override
    public String getUrl() {
        return ApiUrls.getYlJsylMainInfoByIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, Integer... values) {
        // The id goes out as ylid in decimal text, e.g. 7 becomes "7".
        params.put("ylid", values[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public FreightOrder parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        FreightOrder order = gson.fromJson(result, FreightOrder.class);
        return order;
    }
}
