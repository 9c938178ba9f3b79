/*
 * Posts a new comment that the caller passes already encoded as a string. It is sent as
 * nhCommentStr with AppName and username, and the reply's "result" string is returned.
 */
package app.forum.request;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

public class SaveCommentRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        return ApiUrls.insertCommentUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // The string is forwarded as given; this class does no encoding or checking of its
        // content.
        map.put("nhCommentStr", params[0].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");

        return data;
    }


}
