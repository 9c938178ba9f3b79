/*
 * Posts a flag value for one comment id and hands the server's "result" text back unchanged.
 */
package app.shipping.request;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class CommentFlagPostRequest extends BaseRequest<String, String> {
    /**
     * Overrides the request method so this call is sent as POST.
     */
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateThumbUpAndDownUrl;
    }

    /**
     * args[0] is the flag and args[1] is the comment id. Both are required, so passing only one
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("flag", args[0]);
        params.put("comment_id", args[1]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * There is no Gson step: the raw string is returned as it is. A missing key throws
     * JSONException.
     */
    @Override
    public String parseResult(JSONObject result) throws Exception {
        return result.getString("result");
    }
}
