/*
 * Sends a POST that deletes a transport task by id and returns the server's result string
 * unchanged. It tags the request with the session's user id as compcode, the user type as roleid
 * and the account as username.
 */
package app.truck.api;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class CancelTaskRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.deleteYsTaskInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // args[0] must be present, and it is forwarded as-is.
        params.put("id", args[0]);
        params.put("compcode",  UserSession.getUserId());
        params.put("roleid", String.valueOf(UserSession.getUserType()));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
