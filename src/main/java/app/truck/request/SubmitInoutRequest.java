/*
 * Posts applyid, truckno, zyplace, type and inouttype to insertYqAddressConfirmUrl and returns the
 * response's result string.
 */
package app.truck.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitInoutRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.insertYqAddressConfirmUrl;
    }

    /**
     * Uses the same first four keys as SubmitZoneRequest, plus inouttype at index 4, so five
     * values are needed. Passing only four throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("applyid", values[0]);
        params.put("truckno", values[1]);
        params.put("zyplace", values[2]);
        params.put("type", values[3]);
        params.put("inouttype", values[4]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
