/*
 * Builds and parses the request for one page of positioning devices.
 */
package app.roadtrans.core.driver.main.work.gps;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.roadtrans.core.driver.main.model.gps.GpsDeviceInfo;

/**
 * One page of the positioning devices on record: page, limit, writenumber, number.
 */
public class GpsDeviceListWork extends BaseRequest<String, List<GpsDeviceInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryGpsDeviceInfoListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // values must hold page, limit, write number and device number in this order. Fewer than
        // four throws ArrayIndexOutOfBoundsException, and a null filter is put into the map as it
        // is.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("writenumber", values[2]);
        params.put("number", values[3]);
    }

    @Override
    public List<GpsDeviceInfo> parseResponse(JSONObject response) throws Exception {
        // getString throws JSONException when result is missing, and yields JSON text even if the
        // server sent a real array, which Gson then reads as a device list.
        return new Gson().fromJson(response.getString("result"), new TypeToken<List<GpsDeviceInfo>>(){}.getType());
    }
}
