/*
 * Fetches the vehicle types for the session's company and maps each JSON element to a TextValue
 * holding a display text and a vehicle type value.
 */
package app.network.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

/**
 * 车辆类型列表
 */
public class VehicleTypeListRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getVehicleInfoByCompcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject response) throws Exception {
        JSONArray array = new JSONArray(response.getString("result"));
        List<TextValue> results = new ArrayList<>();
        // Iteration begins at index 1, so the first array element is never added: an array of four
        // elements gives three TextValues, and a single element gives an empty list.
        for (int i = 1; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            TextValue textValue = new TextValue();
            // "text" is required and throws JSONException when absent, while a missing
            // "vehicletype" becomes "" through optString.
            textValue.setText(object.getString("text"));
            textValue.setValue(object.optString("vehicletype"));
            results.add(textValue);
        }
        return results;
    }


}
