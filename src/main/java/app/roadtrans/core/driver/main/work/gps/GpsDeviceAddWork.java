package app.roadtrans.core.driver.main.work.gps;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

/**
 * Records one positioning device: writenumber (the number written on it), number (the device
 * number).
 */
public class GpsDeviceAddWork extends BaseRequest<String, String> {
    @Override
    public String getApiPath() {
        return ApiUrls.insertGpsDeviceInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("writenumber", values[0]);
        params.put("number", values[1]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.optString("result");
    }
}
