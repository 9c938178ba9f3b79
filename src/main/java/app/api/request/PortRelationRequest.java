/*
 * Fetches related codes from the base-code endpoint for a caller-given code group and related
 * code, sending the session account as username. It maps the "result" array to text/value pairs
 * the same way as CityPortRequest.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.core.UserSession;
import app.model.profile.NamedValue;

public class PortRelationRequest extends BaseRequest<String, List<NamedValue>> {

    @Override
    public String getEndpoint() {
        return ApiUrls.baseCodeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // params[0] is the code group and params[1] the related code, and both are required.
        map.put("code_belong", params[0]);
        map.put("code_other", params[1]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<NamedValue> parseResult(JSONObject json) throws Exception {
        // "result" is JSON array text parsed a second time. Each element needs "text" and "value"
        // or getString throws, and an empty array gives an empty list.
        JSONArray array = new JSONArray(json.getString("result"));
        List<NamedValue> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            NamedValue value = new NamedValue();
            value.setText(object.getString("text"));
            value.setValue(object.getString("value"));
            values.add(value);
        }
        return values;
    }
}
