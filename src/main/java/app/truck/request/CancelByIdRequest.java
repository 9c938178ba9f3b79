/*
 * Sends a single id by POST to the path in confirmTempDdVehicleWithUserUrl and returns the
 * response's result string without parsing it further.
 */
package app.truck.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class CancelByIdRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.confirmTempDdVehicleWithUserUrl;
    }

    /**
     * Only values[0] is read, so extra values are ignored. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("id", values[0]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
