/*
 * Looks up one vehicle's details by sending the vehicle value and the username. The reply is
 * nested: "result" is object text that holds a "success" flag and its own "result" array text. The
 * first element of that array is mapped to a VehicleInfo.
 */
package vehicle;

import app.net.api.ApiUrls;
import app.data.model.VehicleInfo;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleInfoRequest extends BaseRequest<String, VehicleInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.VEHICLE_INFO;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        map.put("vehicle", ss[0]);
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public VehicleInfo parseResult(JSONObject object) throws Exception {
        JSONObject result = new JSONObject(object.getString("result"));
        // Any "success" text other than exactly "true" makes the method return null, so callers
        // must check for null; a missing "success" key throws instead.
        if (result.getString("success").equals("true")) {
            // the payload is a JSON array held as a string; only its first entry is used
            JSONObject jsonObject = new JSONArray(result.getString("result")).getJSONObject(0);
            // An empty inner array has already thrown a JSONException at getJSONObject(0), so this
            // point is reached only with at least one element.
            VehicleInfo detail = new VehicleInfo();
            detail.setVehicleType(jsonObject.optString("VEH_TYPE"));
            detail.setLength(jsonObject.optString("LENGTH"));
            // optString gives "" for a missing LOAD_WEIGHT; an empty value leaves the load weight
            // unset.
            String loadWeight = jsonObject.optString("LOAD_WEIGHT");
            if (!loadWeight.isEmpty()) {
                // Float.valueOf parses text such as "12.5" to 12.5f; a non-numeric value throws
                // NumberFormatException and aborts the parse.
                detail.setLoadWeight(Float.valueOf(loadWeight).floatValue());
            }
            detail.setInsurer(jsonObject.optString("INSURER"));
            detail.setVehicleLinker(jsonObject.optString("VEH_LINKER"));
            detail.setVehiclePhone(jsonObject.optString("VEH_PHONE"));
            detail.setFleet(jsonObject.optString("FLEET"));
            detail.setRemark(jsonObject.optString("REMARK"));
            return detail;
        }
        return null;
    }
}
