/*
 * Submits a new forum entry by POST to insertForumUrl, sending a prepared string under nhForumStr
 * along with AppName and username. It returns the reply's "result" string.
 */
package app.forum.request;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

public class SaveForumRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        return ApiUrls.insertForumUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // Unlike the deal requests, no Gson serialization happens here, so the caller must build
        // the string.
        map.put("nhForumStr", params[0].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
