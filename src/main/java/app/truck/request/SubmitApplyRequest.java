/*
 * Posts a six-field submission to confirmShuangCaiDataWithStarUrl and returns the result string
 * unparsed.
 */
package app.truck.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitApplyRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.confirmShuangCaiDataWithStarUrl;
    }

    /**
     * All six values are strings taken by position: applyid, type, hasstar, starcity, personlist,
     * hesuantimeout. personlist is sent as given, so the caller must already have encoded any list
     * into one string.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("applyid", values[0]);
        params.put("type", values[1]);
        params.put("hasstar", values[2]);
        params.put("starcity", values[3]);
        params.put("personlist", values[4]);
        params.put("hesuantimeout", values[5]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
