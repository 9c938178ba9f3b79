/*
 * Checks whether a username exists by querying the same user-info endpoint as AccountInfoRequest
 * and reducing its "result" field to a boolean.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;

public class UserExistsRequest extends BaseRequest<String, Boolean> {

    @Override
    public String getEndpoint() {
        return ApiUrls.userInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        map.put("username", params[0]);
    }

    @Override
    public Boolean parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // An empty string or the literal text "null" means no such user, so "null" gives false and
        // any other text gives true; a missing key makes getString throw.
        if (result == null || result.isEmpty() || result.equals("null")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSuccessHook() {

    }

    @Override
    public void onFailureHook() {

    }
}
