/*
 * Creates a post by POST to insertPostUrl. The caller's string goes out as postStr with AppName
 * and username, and the reply's "result" string is returned.
 */
package app.forum.request;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

public class SavePostRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        return ApiUrls.insertPostUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // Only the first argument is read, and a missing one throws
        // ArrayIndexOutOfBoundsException.
        map.put("postStr", params[0].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }


}
