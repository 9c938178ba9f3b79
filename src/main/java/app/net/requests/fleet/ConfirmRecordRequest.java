/*
 * Posts a record id and the logged-in account to ApiUrls.deleteSpecialApplyInfoUrl and returns the
 * raw "result" string. Apart from the endpoint, it builds the same request as the cancel-record
 * request.
 */
package app.net.requests.fleet;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ConfirmRecordRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.deleteSpecialApplyInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... objects) {
        // Needs at least one argument, because objects[0] becomes "id" and the remaining arguments
        // are not read.
        params.put("id",objects[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
