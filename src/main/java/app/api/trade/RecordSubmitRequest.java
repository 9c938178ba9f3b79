/*
 * Posts a caller-serialized string under bjStr to editNhBjInfoUrl, with the AppName and username
 * values added, and returns the result field of the response as plain text.
 */
package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class RecordSubmitRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.editNhBjInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // The caller must pass the already-encoded text as args[0]; an empty args array throws
        // ArrayIndexOutOfBoundsException.
        params.put("bjStr", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
