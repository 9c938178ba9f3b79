/*
 * Posts an integer id as gzid to deleteCodeJjgzUrl and returns the result field as a string.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class WorkOrderRequest extends BaseRequest<Integer, String> {


    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.deleteCodeJjgzUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... args) {
        // The Integer is converted with toString, so 42 is sent as "42". A null id throws
        // NullPointerException here.
        params.put("gzid", args[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
