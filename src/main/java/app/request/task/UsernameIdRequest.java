/*
 * Posts an id together with the session's account name to the aux apply delete endpoint and
 * returns the result field as text.
 */
package app.request.task;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class UsernameIdRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod method() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteAuxApplyInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Only the first argument is read, as the id; the account name comes from the session.
        params.put("id",strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }

}
