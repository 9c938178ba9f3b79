/*
 * Pages through dispatch summaries for the carrier in the session. It posts ten positional caller
 * filters to ApiUrls.getYsClassignListForCyrUrl, adds code_carrier and username from UserSession,
 * and decodes "result" into DispatchSummary objects.
 */
package app.order.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.deal.DispatchSummary;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DealPageRequest extends BaseRequest<String, List<DispatchSummary>> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsClassignListForCyrUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        params.put("page", inputs[0]);
        params.put("limit", inputs[1]);
        params.put("code_carrier", UserSession.getUserId());
        params.put("fyr", inputs[2]);
        params.put("starttime", inputs[3]);
        params.put("endtime", inputs[4]);
        params.put("querycargo", inputs[5]);
        params.put("querydealno", inputs[6]);
        params.put("truckno", inputs[7]);
        params.put("type", inputs[8]);
        params.put("zyplace", inputs[9]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DispatchSummary> parseResult(JSONObject data) throws Exception {
        String result = data.getString("result");
        // A JSON null result yields null rather than an empty list.
        return new Gson().fromJson(result, new TypeToken<List<DispatchSummary>>(){}.getType());
    }
}
