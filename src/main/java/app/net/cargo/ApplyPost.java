/*
 * Posts a delete request for one apply id together with the session account and returns the result
 * string as the server sent it.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 用户身份-货物信息删除
 */

public class ApplyPost extends BaseRequest<Integer, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deletePortOrderInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> params, Integer... integers) {
        // The parameters match ApplyIdRequest exactly; only getUrl differs, so the two classes are
        // told apart solely by their endpoint.
        params.put("applyid", integers[0].toString());
        params.put("username",UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");

    }
}
