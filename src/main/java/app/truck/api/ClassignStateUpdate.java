/*
 * Posts a new state and remarks for one classign record, identified by classign_id, together with
 * the session account, and returns the result field as a plain string.
 */
package app.truck.api;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class ClassignStateUpdate extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.updateInPortStateUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Expects three positional arguments in this order: id, state, remarks. Fewer than three
        // throws ArrayIndexOutOfBoundsException.
        params.put("classign_id", args[0]);
        params.put("state", args[1]);
        params.put("remarks", args[2]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
