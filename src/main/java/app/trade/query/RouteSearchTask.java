/*
 * Lists transport routes between a start city and an end city for a selection list. It sends four
 * positional strings plus the account and turns each returned route into a text/value pair.
 */
package app.trade.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据起止城市获取运输路线列表
 */
public class RouteSearchTask extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhFreeInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... string) {
        // string needs at least four entries, in the order start city, end city, isSpeed,
        // consignee. Fewer throws ArrayIndexOutOfBoundsException.
        map.put("startCity", string[0]);
        map.put("endCity", string[1]);
        map.put("isSpeed", string[2]);
        map.put("consignee", string[3]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject json) throws Exception {
        JSONArray array = new JSONArray(json.getString("result"));
        List<TextValue> routeList = new ArrayList<>();

        // Index 0 is always a prompt with an empty value, so an empty server array still yields a
        // one-item list.
        TextValue routeName = new TextValue();
        routeName.setText("--请选择--");
        routeName.setValue("");
        routeList.add(routeName);

        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            TextValue textValue = new TextValue();
            textValue.setText(jsonObject.getString("transport_route_name"));
            textValue.setValue(jsonObject.getString("transport_route_id"));
            routeList.add(textValue);
        }
        return routeList;
    }
}
