/*
 * Posts a cancellation for one apply id, tagged with the session account, and returns the server's
 * result string unparsed.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ApplyIdRequest extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.cancelPortOrderUrl;
    }

    @Override
    public void putParams(Map<String, String> params, Integer... integers) {
        // integers[0] must be non-null, since toString on a null Integer throws
        // NullPointerException.
        params.put("applyid", integers[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
