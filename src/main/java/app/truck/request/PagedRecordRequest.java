/*
 * Pages through DeviceBinding records from queryGpsDeviceUrl, filtered by truck number and a time
 * window, and decodes the result array into a list.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.device.DeviceBinding;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class PagedRecordRequest extends BaseRequest<String, List<DeviceBinding>> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryGpsDeviceUrl;
    }

    /**
     * Five positional values are required, in the order page, limit, truckno, starttime, endtime.
     * For example, ("1", "20", t, s, e) sends page=1 and limit=20 with the truck and time bounds.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("truckno", values[2]);
        params.put("starttime", values[3]);
        params.put("endtime", values[4]);
    }

    @Override
    public List<DeviceBinding> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<DeviceBinding>>(){}.getType());
    }
}
