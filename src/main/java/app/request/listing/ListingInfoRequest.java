/*
 * Fetches one FreightOrder by Integer id and parses the result string with Gson; the parameters
 * and parsing match ListingDetailRequest, and only the fixed endpoint differs.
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

public class ListingInfoRequest extends BaseRequest<Integer, FreightOrder> {

    @Override
    public String getUrl() {
        // There is no keyword check, so this class always targets this endpoint and the choice
        // between it and ListingDetailRequest rests with the caller.
        return ApiUrls.getCargoYlJsylMainInfoByIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, Integer... values) {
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
