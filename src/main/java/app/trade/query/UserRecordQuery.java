/*
 * Fetches the session account's saved write places and parses the result string into a list of
 * PlaceItem with Gson.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.PlaceItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询常用录单地点
 */
public class UserRecordQuery extends BaseRequest<String, List<PlaceItem>> {
    @Override
    public String getUrl() {
        return ApiUrls.getWritePlaceListUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("username", UserSession.getAccount());
    }

    @Override
    public List<PlaceItem> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        // The TypeToken lets Gson build PlaceItem elements for the list.
        List<PlaceItem> lst = gson.fromJson(result, new TypeToken<List<PlaceItem>>() {
        }.getType());
        return lst;
    }
}
