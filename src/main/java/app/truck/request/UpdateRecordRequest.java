/*
 * Mirrors SaveRecordRequest but posts the serialised DeviceBinding to bindGpsDeviceUrl instead,
 * returning the result string unchanged.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.device.DeviceBinding;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class UpdateRecordRequest extends BaseRequest<Object, String> {

    /**
     * values[0] must be a DeviceBinding, or the cast throws ClassCastException. It is turned into
     * one JSON string, with null fields left out by Gson's defaults, and sent as the data
     * parameter.
     */
    @Override
    public void buildParams(Map<String, String> params, Object... values) {
        DeviceBinding data = (DeviceBinding)values[0];
        Gson gson = new GsonBuilder().create();
        params.put("data", gson.toJson(data));
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.bindGpsDeviceUrl;
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
