/*
 * Posts the session's user id as compcode, with the username, to deleteWccyJsAccountInfoUrl and
 * returns the result text.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class CompanyRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteWccyJsAccountInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Both values come from UserSession; any args passed by the caller are ignored.
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
