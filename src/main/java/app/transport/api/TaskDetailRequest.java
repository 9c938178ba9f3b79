/*
 * Fetches two related detail records in one call and returns them in a map under the keys "jyitem"
 * and "hpitem", holding a DealParcel and a CargoOrder. Because the map's values are typed as
 * Object, callers must cast each one back to its class.
 */
package app.transport.api;

import app.core.UserSession;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaskDetailRequest extends BaseRequest<String, Map<String, Object>> {
    @Override
    public String getUrl() {
        return ApiUrls.getBulkHpAndJyDetailInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Two positional arguments, chkcode then wtno; usercomp comes from the session.
        map.put("chkcode", objects[0]);
        map.put("wtno", objects[1]);
        map.put("usercomp", UserSession.getUserId());
    }

    @Override
    public Map<String, Object> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // The result string itself holds a JSON object, so it is parsed again to reach the two
        // nested entries.
        JSONObject object = new JSONObject(result);
        Map<String, Object> mapResult = new HashMap<>();
        // optString returns an empty string when a key is missing, so an absent part does not
        // throw here, and both keys are put into the map either way.
        DealParcel dealParcel = new Gson().fromJson(object.optString("jyitem"), DealParcel.class);
        CargoOrder freightOrder = new Gson().fromJson(object.optString("hpitem"), CargoOrder.class);
        mapResult.put("jyitem", dealParcel);
        mapResult.put("hpitem", freightOrder);
        return mapResult;
    }
}
