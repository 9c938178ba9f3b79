/*
 * Sends a comment id together with the shared keyword and account, and returns the reply's
 * "result" as a String.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class CommentDeleteRequest extends BaseRequest<String, String> {
    @Override
    public String getUrl() {
        return ApiUrls.selectCommentAndUserUrl;
    }

    /**
     * Takes one argument, the comment id. An empty array throws before any parameter is added.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("comment_id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * The "result" text goes through Gson as a JSON value of type String. A quoted JSON string
     * such as "ok" therefore comes back without its surrounding quotes.
     */
    @Override
    public String parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<String>() {}.getType());
    }
}
