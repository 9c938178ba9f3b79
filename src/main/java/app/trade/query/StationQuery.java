/*
 * Searches stations by city, type, road name and station name for the session account, and parses
 * the result string into a list of SearchStation with Gson.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.SearchStation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询站点
 */
public class StationQuery extends BaseRequest<String, List<SearchStation>> {

    @Override
    public String getUrl() {
        return ApiUrls.searchStationInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("station_city", params[0]);
        paramsMap.put("station_type", params[1]);
        paramsMap.put("road_name", params[2]);
        paramsMap.put("station_name", params[3]);
        paramsMap.put("username", UserSession.getAccount());
    }

    @Override
    public List<SearchStation> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        // Gson reads the result string as a JSON array of SearchStation through the TypeToken.
        List<SearchStation> lst = gson.fromJson(result, new TypeToken<List<SearchStation>>() {
        }.getType());
        return lst;
    }
}
