/*
 * Loads truck history from ApiUrls.getHistoryTruckInfoUrl and converts each JSON entry into a map
 * with five keys: text, value, idnumber, key and mine.
 */
package app.order.request;

import app.api.base.BaseRequest;
import app.toast.CommonUtil;
import app.net.api.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleListRequest extends BaseRequest<String, List<Map<String, String>>> {
    @Override
    public String getUrl() {
        return ApiUrls.getHistoryTruckInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        // No request parameters.
    }

    @Override
    public List<Map<String, String>> parseResult(JSONObject data) throws Exception {
        // The "result" text is reparsed as a JSONArray; an empty array yields an empty list.
        JSONArray array = new JSONArray(data.getString("result"));
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++){
            JSONObject item = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            // Only VEHICLE uses getString, so an entry without it throws and aborts the whole
            // parse.
            map.put("text", item.getString("VEHICLE"));
            // value joins linker and phone with "/", so "A" and "100" give "A/100".
            map.put("value", CommonUtil.getJsonString(item, "VEH_LINKER") + "/" + CommonUtil.getJsonString(item, "VEH_PHONE"));
            // optString returns "" for absent keys, so idnumber, key (from
            // QUALIFICATIONCERTIFICATE) and mine (from MYTRUCK) are never null in the map.
            map.put("idnumber", item.optString("IDNUMBER"));
            map.put("key", item.optString("QUALIFICATIONCERTIFICATE"));
            map.put("mine", item.optString("MYTRUCK"));
            list.add(map);
        }
        return list;
    }
}
