/*
 * Fetches DriverRecord entries from getShuangCaiConfirmNotInAndStarListUrl for a truck number and
 * a zyplace value, decoding the JSON array under result.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.DriverRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TruckZoneListRequest extends BaseRequest<String, List<DriverRecord>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getShuangCaiConfirmNotInAndStarListUrl;
    }

    /**
     * values[0] is sent as truckno and values[1] as zyplace. SubmitZoneRequest uses the same keys
     * at indexes 1 and 2, so the two calls order their values differently.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("truckno", values[0]);
        params.put("zyplace", values[1]);
    }

    @Override
    public List<DriverRecord> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<DriverRecord>>(){}.getType());
    }
}
