/*
 * Fetches ForumPost entries from the selectPostByUserUrl endpoint, sending only AppName and
 * username. The "result" string is turned into ForumPost objects by a Gson that uses DateAdapter
 * for Date fields.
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

public class ForumTypeListRequest extends BaseRequest<String, List<ForumPost>> {


    @Override
    public String url() {
        return ApiUrls.selectPostByUserUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // No caller arguments are read, so the result varies only with the filter keyword and the
        // session account.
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
