/*
 * Loads gate yards for a glyhType and transpType pair as text/value pairs for a selection list,
 * with a prompt entry first.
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
 * 根据类型获取站场列表
 */
public class TransportStationListTask extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getGateYardListUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... string) {
        // string[0] is sent as glyhType and string[1] as transpType. Fewer than two arguments
        // throws ArrayIndexOutOfBoundsException.
        map.put("glyhType", string[0]);
        map.put("transpType", string[1]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject json) throws Exception {
        JSONArray array = new JSONArray(json.getString("result"));
        List<TextValue> truckVehicle=new ArrayList<>();
        TextValue vehicle=new TextValue();
        vehicle.setText("--请选择--");
        vehicle.setValue("");
        truckVehicle.add(vehicle);
        // Each element contributes write_place_name as the text and gateyardid as the value. The
        // server's first yard lands at index 1, because the prompt holds index 0.
        for (int i = 0; i < array.length(); i++) {
            TextValue ctnType=new TextValue();
            JSONObject jsonObject=array.getJSONObject(i);
            ctnType.setText(jsonObject.getString("write_place_name"));
            ctnType.setValue(jsonObject.getString("gateyardid"));
            truckVehicle.add(ctnType);
        }
        return truckVehicle;
    }
}
