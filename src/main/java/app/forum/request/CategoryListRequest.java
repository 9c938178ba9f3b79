/*
 * Loads the forum list for the current app keyword, which is sent as AppName along with the
 * session account. The reply's "result" string is parsed into ForumReply objects by a Gson that
 * has DateAdapter registered for Date fields.
 */
package app.forum.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import cargo.model.ForumReply;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CategoryListRequest extends BaseRequest<String, List<ForumReply>> {


    @Override
    public String url() {
        return ApiUrls.selecForumListUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // Caller arguments are ignored, so the request depends only on the filter keyword and the
        // session.
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());

    }

    @Override
    public List<ForumReply> parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The adapter must be registered before create(), because the built Gson only uses
        // adapters registered up to that point.
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = gsonBuilder.create();
        List<ForumReply> viewItemList =gson.fromJson(data, new TypeToken<List<ForumReply>>() {}.getType());
        return  viewItemList;
    }
}
