/*
 * Serialises one DeviceBinding to JSON and posts it as the single data parameter to
 * unBindGpsDeviceUrl, returning the raw result string.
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

public class SaveRecordRequest extends BaseRequest<Object, String> {
    /**
     * The value type is Object so that a DeviceBinding can be passed in. Anything else in
     * values[0] fails the cast with ClassCastException. A default Gson leaves null fields out of
     * the JSON.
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
        return ApiUrls.unBindGpsDeviceUrl;
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
