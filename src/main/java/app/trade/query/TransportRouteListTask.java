/*
 * Fetches the stations of one transport route for a route type and maps the result field into
 * RouteStation objects with Gson.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.RouteStation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据路线Id和类型获取路线列表
 */
public class TransportRouteListTask extends BaseRequest<String,List<RouteStation>>{
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhTransportRouteUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {

        // strings[0] is the route id and strings[1] the route type, and both are required.
        map.put("transport_route_id",strings[0]);
        map.put("route_type",strings[1]);
        map.put("username", UserSession.getAccount());

    }
    @Override
    public List<RouteStation> parseResult(JSONObject json) throws Exception {
        String str=json.getString("result");

        Gson gson=new Gson();
        //注意，必须添加下面的类型参数
        List<RouteStation> bridgeList= gson.fromJson(str,new TypeToken<List<RouteStation>>(){}.getType());

        // The list is returned as Gson built it, with no prompt entry, so an empty JSON array
        // yields an empty list.
        return bridgeList;

    }
}
