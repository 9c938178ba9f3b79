/*
 * Retrieves a plain list of strings from ApiUrls.selectYsSpecialVehicleUrl and decodes the
 * "result" JSON array with Gson.
 */
package app.net.requests.fleet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class StringListRequest extends BaseRequest<String,List<String>> {
    @Override
    public String getPath() {
        return ApiUrls.selectYsSpecialVehicleUrl;
    }

    /**
     * fillParams adds no entries to params, so caller arguments have no effect on the request.
     */
    @Override
    public void fillParams(Map<String, String> params, String... strings) {

    }

    @Override
    public List<String> parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        // The TypeToken keeps the String element type for Gson; an empty result string yields
        // null.
        return gson.fromJson(jsonResult, new TypeToken<List<String>>(){}.getType());
    }
}
