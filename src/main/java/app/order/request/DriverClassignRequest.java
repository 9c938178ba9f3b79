/*
 * Fetches one classign detail by id and decodes the "result" text into a single DealDetail with
 * Gson; the endpoint is chosen each call from FilterState's keyword.
 */
package app.order.request;

import com.google.gson.Gson;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.deal.DealDetail;

import java.util.Map;

import org.json.JSONObject;

public class DriverClassignRequest extends BaseRequest<Integer, DealDetail> {

    /**
     * The check is exact and case-sensitive: "driver" falls through to the cargo endpoint, and a
     * null keyword throws NullPointerException. Changing FilterState between calls switches the
     * endpoint.
     */
    @Override
    public String getUrl() {
        // Drivers query a separate endpoint.
        if (FilterState.getKeyword().equals("DRIVER")){
            return ApiUrls.getYsClassignInfoByIdUrl;
        }
        return ApiUrls.getCargoYsClassignInfoByIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... inputs) {
        params.put("classign_id", inputs[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public DealDetail parseResult(JSONObject data) throws Exception {
        String result = data.getString("result");
        return new Gson().fromJson(result, DealDetail.class);
    }
}
