/*
 * Loads one page of forum posts for a named forum and parses the reply's "result" string into
 * ForumPost objects, using DateAdapter for Date fields. Page, limit and forum name come from the
 * caller, while AppName and username come from shared state.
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
import cargo.model.ForumPost;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ForumPostListRequest extends BaseRequest<String, List<ForumPost>> {


    @Override
    public String url() {
        return ApiUrls.selectPostByForumnameUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // Three arguments are required, in order: page, limit and forumname. For example, "2",
        // "20" and a name are sent as page=2, limit=20 and forumname set to that name; fewer
        // arguments throw ArrayIndexOutOfBoundsException.
        map.put("page", params[0].toString());
        map.put("limit", params[1].toString());
        map.put("forumname", params[2].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());


    }

    @Override
    public List<ForumPost> parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = gsonBuilder.create();
        List<ForumPost> viewItemList =gson.fromJson(data, new TypeToken<List<ForumPost>>() {}.getType());
        return  viewItemList;
    }
}
