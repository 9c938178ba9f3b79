/*
 * Searches routes by start city, end city, route type, route name and station name for the session
 * account, and parses the result string into a list of SearchRouteItem with Gson.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.SearchRouteItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询航线
 */
public class RouteQuery extends BaseRequest<String, List<SearchRouteItem>> {

    @Override
    public String getUrl() {
        return ApiUrls.searchRouteInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("start_city", params[0]);
        paramsMap.put("end_city", params[1]);
        paramsMap.put("route_type", params[2]);
        paramsMap.put("route_name", params[3]);
        paramsMap.put("station_name", params[4]);
        paramsMap.put("username", UserSession.getAccount());
    }

    @Override
    public List<SearchRouteItem> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so each entry becomes a SearchRouteItem.
        List<SearchRouteItem> lst = gson.fromJson(result, new TypeToken<List<SearchRouteItem>>() {
        }.getType());
        return lst;
    }
}
