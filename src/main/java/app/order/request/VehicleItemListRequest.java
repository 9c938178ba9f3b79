/*
 * Loads the user's trucks from ApiUrls.getUserTruckListUrl. Each entry becomes a TextValue whose
 * text is the vehicle and whose value packs four further fields into one slash-separated string.
 */
package app.order.request;

import app.api.base.BaseRequest;
import app.toast.CommonUtil;
import app.net.api.ApiUrls;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleItemListRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getUserTruckListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        // No request parameters.
    }

    @Override
    public List<TextValue> parseResult(JSONObject data) throws Exception {
        // "result" is parsed a second time as a JSONArray, so it must be array text; entries keep
        // the server's order.
        JSONArray array = new JSONArray(data.getString("result"));
        List<TextValue> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++){
            JSONObject item = array.getJSONObject(i);
            TextValue t = new TextValue();
            // VEHICLE is required through getString; a single entry missing it throws and discards
            // the whole list.
            t.setText(item.getString("VEHICLE"));
            // Parts are joined in a fixed order: linker, phone, load weight, id number. For
            // example, "A", "100", "30" and "X" give "A/100/30/X", so each part's position carries
            // its meaning.
            t.setValue(CommonUtil.getJsonString(item, "VEH_LINKER") + "/" + CommonUtil.getJsonString(item, "VEH_PHONE") + "/" + CommonUtil.getJsonString(item, "LOAD_WEIGHT") + "/" + CommonUtil.getJsonString(item, "IDNUMBER"));
            list.add(t);
        }
        return list;
    }
}
