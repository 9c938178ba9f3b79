/*
 * Asks whether a vessel name is known to the server and maps the "result" string to a boolean.
 * Both hooks are empty, so the check runs none of the base class's hook behaviour.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;

public class VesselCheckRequest extends BaseRequest<String, Boolean> {
    @Override
    public String getEndpoint() {
        return ApiUrls.vesselExistUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        map.put("vessel", params[0]);
    }

    @Override
    public Boolean parseResult(JSONObject json) throws Exception {
        // Only the exact text "0" gives false, while "1", "2" or even an empty string gives true;
        // a missing key throws.
        if (!json.getString("result").equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSuccessHook() {

    }

    @Override
    public void onFailureHook() {

    }

}
