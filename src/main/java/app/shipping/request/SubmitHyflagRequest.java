/*
 * Posts a wtStr value and a hyflag value, and returns the server's "result" text unchanged.
 */
package app.shipping.request;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class SubmitHyflagRequest extends BaseRequest<String, String> {
    /**
     * Overrides the request method so this submission is sent as POST.
     */
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertTicketWtItemUrl;
    }

    /**
     * args[0] is wtStr and args[1] is hyflag. Both are required, and they are sent as given.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("wtStr", args[0]);
        params.put("hyflag", args[1]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * Returns the raw "result" string without any Gson decoding. A missing key throws
     * JSONException.
     */
    @Override
    public String parseResult(JSONObject result) throws Exception {
        return result.getString("result");
    }
}
