/*
 * Loads the bridges for a route type as text/value pairs for a selection list, sending the account
 * name alongside the route type.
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
 * 根据路线类型获取大桥列表
 */
public class BridgeListTask extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhCodeBridgeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... string) {
        map.put("route_type", string[0]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject json) throws Exception {
        // The result field holds the array as a string, so it is parsed a second time here. A
        // missing result key throws JSONException.
        JSONArray array = new JSONArray(json.getString("result"));
        List<TextValue> truckVehicle = new ArrayList<>();
        // A prompt entry with an empty value always sits at index 0. For example, two bridges from
        // the server give a list of three, with the bridges at indices 1 and 2.
        TextValue vehicle = new TextValue();
        vehicle.setText("--请选择--");
        vehicle.setValue("");
        truckVehicle.add(vehicle);
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            TextValue bridge = new TextValue();
            bridge.setText(jsonObject.getString("bridge_name"));
            bridge.setValue(jsonObject.getString("code_bridge"));
            truckVehicle.add(bridge);
        }
        return truckVehicle;
    }
}
