/*
 * Fetches stations for a city and a station type, and builds a StationInfo holding name, code and
 * ns_flag from each element of the result array.
 */
package app.trade.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.StationInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据类型获取站场详细列表
 */
public class StationDetailListTask extends BaseRequest<String, List<StationInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhStationInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {
        // strings[0] is the city and strings[1] the type, so both must be present.
        map.put("station_city", strings[0]);
        map.put("station_type", strings[1]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<StationInfo> parseResult(JSONObject json) throws Exception {
        JSONArray array = new JSONArray(json.getString("result"));
        List<StationInfo> stationList = new ArrayList<>();
        // Unlike the text/value lists, no prompt entry is added here, so an empty array gives an
        // empty list.
        for (int i = 0; i < array.length(); i++) {
            StationInfo station = new StationInfo();
            JSONObject jsonObject = array.getJSONObject(i);
            station.setStationName(jsonObject.getString("station_name"));
            station.setStationCode(jsonObject.getString("code_station"));
            // ns_flag is optional, and optString yields an empty string when it is absent. A
            // missing name or code, by contrast, throws and aborts the whole parse.
            station.setNsFlag(jsonObject.optString("ns_flag"));
            stationList.add(station);
        }
        return stationList;
    }
}
