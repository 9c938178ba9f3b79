/*
 * Posts a confirm_state change for one task declaration by id and returns the server's result
 * string. Only the id and the new state come from the caller.
 */
package app.truck.api;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class ConfirmStateUpdate extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.updateYsTaskDeclareConfirmStateUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("id", args[0]);
        params.put("confirm_state", args[1]);
        // origin_mark is the same fixed value on every call, whatever arguments are passed.
        params.put("origin_mark", "4");
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
