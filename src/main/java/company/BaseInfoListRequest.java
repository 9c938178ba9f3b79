/*
 * Fetches InfoRecord entries for the current company. fillParams sends the company code, two
 * caller strings and the username. parseResult turns the JSON array text in "result" into
 * InfoRecord objects, keeping value, short name and type.
 */
package company;

import android.text.TextUtils;

import app.net.api.ApiUrls;
import fleet.model.info.InfoRecord;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseInfoListRequest extends BaseRequest<String, List<InfoRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.BASE_INFO_LIST;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        map.put("compcode", UserInfo.getCompanyCode());
        // ss must hold at least two strings: ss[0] goes out as "code_belong" and ss[1] as "type".
        map.put("code_belong", ss[0]);
        map.put("type", ss[1]);
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public List<InfoRecord> parseResult(JSONObject object) throws Exception {
        // getString throws a JSONException if "result" is missing, and the JSONArray constructor
        // throws if the text is not an array. An empty array yields an empty list, and a missing
        // "info_value" or "type" in any element aborts the whole parse.
        JSONArray array = new JSONArray(object.getString("result"));
        List<InfoRecord> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            InfoRecord baseInfo = new InfoRecord();
            baseInfo.setInfoValue(jsonObject.getString("info_value"));
            // falls back to the raw value when no short name is given
            baseInfo.setShortName(TextUtils.isEmpty(jsonObject.optString("compshortname")) ? jsonObject.getString("info_value")
                    : jsonObject.optString("compshortname"));
            baseInfo.setType(jsonObject.getString("type"));
            list.add(baseInfo);
        }
        return list;
    }
}
