/*
 * Requests a route plan from ApiUrls.addressMapperUrl and returns the response's result field
 * unchanged as a string.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取路线规划
 */
public class RoutePlanTask extends BaseRequest<Object, String> {
    @Override
    public void putParams(Map<String, String> map, Object... v) {
        // The arguments are positional: v[0] is a list of route points serialized to JSON,
        // followed by start city, end city, entry station code and exit station code, so v needs
        // five entries.
        List routePointList = (List) v[0];
         Gson gson =new GsonBuilder().create();
         String routePointStr = gson.toJson(routePointList);
         map.put("routePointStr", routePointStr);

        // Each of v[1] to v[4] goes through toString, so a null in any of them throws
        // NullPointerException.
        map.put("startCity", v[1].toString());
        map.put("endCity", v[2].toString());
        map.put("inStationCode", v[3].toString());
        map.put("outStationCode", v[4].toString());

        map.put("username", UserSession.getAccount());
    }

    @Override
    public String getUrl() {
        return ApiUrls.addressMapperUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        String str = json.getString("result");
        return str;
    }
}
