/*
 * Posts compcode and username from UserSession to ApiUrls.getYsClassignTruckNoForYsTaskUrl and
 * decodes the "result" array into TextValue objects with Gson.
 */
package app.order.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import fleet.model.TextValue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VehicleItemsRequest extends BaseRequest<String, List<TextValue>> {

    @Override
    public String getUrl() {
        return ApiUrls.getYsClassignTruckNoForYsTaskUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject data) throws Exception {
        // This matches VehicleItemsListRequest except for the endpoint. A JSON null result returns
        // null, not an empty list.
        String result = data.getString("result");
        return new Gson().fromJson(result, new TypeToken<List<TextValue>>(){}.getType());
    }
}
