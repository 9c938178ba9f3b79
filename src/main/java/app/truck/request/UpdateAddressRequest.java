/*
 * Posts an id with an address to confirmShuangCaiDataUrl and returns the result string from the
 * response as is.
 */
package app.truck.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class UpdateAddressRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.confirmShuangCaiDataUrl;
    }

    /**
     * The id is at index 0 and the address at index 1. The address string is sent without trimming
     * or any checks here.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("id", values[0]);
        params.put("address", values[1]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
