/*
 * Requests one page of dispatch summaries for the signed-in account as truck. It posts eight
 * positional caller filters with session values to ApiUrls.getYsClassignListForDriverUrl and
 * decodes "result" into DispatchSummary objects.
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

public class DealPageByTruckRequest extends BaseRequest<String, List<DispatchSummary>> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsClassignListForDriverUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        params.put("page", inputs[0]);
        params.put("limit", inputs[1]);
        // truckno and username both take UserSession.getAccount(), so the truck filter is always
        // the signed-in account and never a caller value.
        params.put("truckno", UserSession.getAccount());
        params.put("fyr", inputs[2]);
        params.put("starttime", inputs[3]);
        params.put("endtime", inputs[4]);
        params.put("querycargo", inputs[5]);
        params.put("querydealno", inputs[6]);
        params.put("hptype", inputs[7]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DispatchSummary> parseResult(JSONObject data) throws Exception {
        String result = data.getString("result");
        return new Gson().fromJson(result, new TypeToken<List<DispatchSummary>>(){}.getType());
    }
}
