/*
 * Posts a comment id to the insertCommentAndUserUrl endpoint together with the app keyword and
 * session account, and returns the raw "result" string.
 */
package app.forum.request;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

public class CommentLikeRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        return ApiUrls.insertCommentAndUserUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // Only the first argument is read, as comment_id. Extra arguments are ignored, and passing
        // none at all throws ArrayIndexOutOfBoundsException.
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
