/*
 * Fetches a page of feedback items. Five caller strings set the page, limit, info type, model name
 * and state. The "result" JSON array text is decoded with Gson into FeedbackItem objects.
 */
package feedback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.api.ApiUrls;
import app.api.model.common.FeedbackItem;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackListRequest extends BaseRequest<String, List<FeedbackItem>> {
    @Override
    public String getUrl() {
        return ApiUrls.FEEDBACK_LIST;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        // ss must have five entries in exactly this order. They are passed through as strings, so
        // page 1 with limit 20 must arrive as "1" and "20".
        map.put("page", ss[0]);
        map.put("limit", ss[1]);
        map.put("info_type", ss[2]);
        map.put("model_name", ss[3]);
        map.put("state", ss[4]);
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public List<FeedbackItem> parseResult(JSONObject object) throws Exception {
        String string = object.getString("result");
        return (List) new Gson().fromJson(string, new TypeToken<List<FeedbackItem>>() {}.getType());
    }
}
