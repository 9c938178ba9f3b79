/*
 * Posts applyid, truckno, zyplace and type to insertYqMtInLogUrl and returns the result string
 * exactly as sent back.
 */
package app.truck.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitZoneRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.insertYqMtInLogUrl;
    }

    /**
     * Four positional values are read. A fifth value, if passed, is ignored, and fewer than four
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("applyid", values[0]);
        params.put("truckno", values[1]);
        params.put("zyplace", values[2]);
        params.put("type", values[3]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
