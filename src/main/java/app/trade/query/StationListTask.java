/*
 * Calls the same station endpoint with the same city and type parameters as StationDetailListTask,
 * but keeps only each station's name and code as a text/value pair.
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
public class StationListTask extends BaseRequest<String,List<TextValue>>{
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhStationInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {
        map.put("station_city",strings[0]);
        map.put("station_type",strings[1]);
        map.put("username", UserSession.getAccount());
    }  @Override
    public List<TextValue> parseResult(JSONObject json) throws Exception {
        // No prompt entry is inserted, so list positions match the server's array order one to
        // one. A missing station_name or code_station throws JSONException.
        JSONArray array=new JSONArray(json.getString("result"));
        List<TextValue> truckVehicle=new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            TextValue ctnType=new TextValue();
            JSONObject jsonObject=array.getJSONObject(i);
            ctnType.setText(jsonObject.getString("station_name"));
            ctnType.setValue(jsonObject.getString("code_station"));
            truckVehicle.add(ctnType);
        }
        return truckVehicle;
    }
}
