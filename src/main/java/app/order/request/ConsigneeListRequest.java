/*
 * Loads past consignees from ApiUrls.getHistoryConsigneeInfoUrl and reshapes each JSON entry into
 * a two-key map: "text" holds the consignee and "value" the phone.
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

public class ConsigneeListRequest extends BaseRequest<String, List<Map<String, String>>> {

    @Override
    public String getUrl() {
        return ApiUrls.getHistoryConsigneeInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        // No request parameters.
    }

    @Override
    public List<Map<String, String>> parseResult(JSONObject data) throws Exception {
        // The "result" value is read as text and parsed again as a JSONArray, so it must be array
        // text; an empty array gives an empty list.
        JSONArray array = new JSONArray(data.getString("result"));
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++){
            JSONObject item = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            // CONSIGNEE is read with getString, so one entry missing it throws and aborts the
            // whole list; the phone goes through CommonUtil.getJsonString instead.
            map.put("text", item.getString("CONSIGNEE"));
            map.put("value", CommonUtil.getJsonString(item, "CONSIGNEE_PHONE"));
            list.add(map);
        }
        return list;
    }
}
