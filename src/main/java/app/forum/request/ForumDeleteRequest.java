/*
 * Posts a post id under the key "id" to the updatePostByIdUrl endpoint, with the app keyword and
 * session account. It returns the reply's "result" string unchanged.
 */
package app.forum.request;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;

public class ForumDeleteRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        return ApiUrls.updatePostByIdUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // params[0] must be present and non-null, otherwise this line throws.
        map.put("id", params[0].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");

        return data;
    }


}
