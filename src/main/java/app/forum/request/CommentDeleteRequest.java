/*
 * Posts a comment id to the updateCommentByIdUrl endpoint along with the app keyword and session
 * account. It returns the reply's "result" string as it is.
 */
package app.forum.request;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

public class CommentDeleteRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        return ApiUrls.updateCommentByIdUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // The comment id must be the first argument; without one, the call throws
        // ArrayIndexOutOfBoundsException.
        map.put("comment_id", params[0]);
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");

        return data;
    }


}
