/*
 * Fetches the string list at getHistoryTempDdTrucknoListUrl with no parameters and returns it
 * decoded from the response's result text.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class FetchStringListRequest extends BaseRequest<String, List<String>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getHistoryTempDdTrucknoListUrl;
    }

    /**
     * getString throws a JSONException when the response has no result key, so that error
     * propagates out of this method instead of yielding an empty list.
     */
    @Override
    public List<String> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<String>>(){}.getType());
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {

    }
}
