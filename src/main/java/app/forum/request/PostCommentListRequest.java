/*
 * Retrieves the comments of one post, identified by post_id, and adds AppName and username from
 * shared state. The reply's "result" string is parsed into Comment objects by a Gson whose
 * DateAdapter handles Date fields.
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
import cargo.model.Comment;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PostCommentListRequest extends BaseRequest<String, List<Comment>> {

    @Override
    public String url() {
        return ApiUrls.selectCommentByPostIdUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // The post id must be the first argument; a missing or null one throws.
        map.put("post_id", params[0].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<Comment> parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = gsonBuilder.create();
        // The TypeToken subclass keeps the List<Comment> element type; with a plain List.class,
        // Gson would build maps instead of Comment objects.
        List<Comment> viewItemList =gson.fromJson(data, new TypeToken<List<Comment>>() {}.getType());
        return  viewItemList;
    }
}
