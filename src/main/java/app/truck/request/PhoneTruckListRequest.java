/*
 * Looks up PhoneTruck entries by sending one search value as tnopho to
 * getTempDdVehicleListInfoByTrucknoOrPhoneUrl, and decodes the JSON array under result.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import f.n.a.b.a.o.dispatch.PhoneTruck;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class PhoneTruckListRequest extends BaseRequest<String, List<PhoneTruck>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getTempDdVehicleListInfoByTrucknoOrPhoneUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("tnopho", values[0]);
    }

    /**
     * An empty result text makes Gson return null rather than an empty list, so callers must
     * handle both cases.
     */
    @Override
    public List<PhoneTruck> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<PhoneTruck>>(){}.getType());
    }
}
