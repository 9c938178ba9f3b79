/*
 * Posts a record id together with the logged-in account to ApiUrls.deleteSpecialCarUrl and hands
 * back the server's "result" string without parsing it.
 */
package app.net.requests.fleet;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class CancelRecordRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.deleteSpecialCarUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... objects) {
        // The caller must pass at least one argument, or indexing objects[0] throws
        // ArrayIndexOutOfBoundsException; the first argument is sent as "id" and any extra ones
        // are ignored.
        params.put("id",objects[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
