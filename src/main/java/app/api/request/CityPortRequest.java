/*
 * Loads the city-port code list from the base-code endpoint and returns it as text/value pairs.
 * The request ignores any caller parameters because its code group and username are fixed. The
 * "result" field is JSON text holding an array, which is parsed a second time.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.model.profile.NamedValue;

public class CityPortRequest extends BaseRequest<String, List<NamedValue>> {

    @Override
    public String getEndpoint() {
        return ApiUrls.baseCodeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // The params argument is not read, so every call asks for the same group under the same
        // username.
        map.put("code_belong", "CODE_CITYPORT");
        map.put("username", "IOS");
    }

    @Override
    public List<NamedValue> parseResult(JSONObject json) throws Exception {
        JSONArray array = new JSONArray(json.getString("result"));
        List<NamedValue> values = new ArrayList<>();
        // Each element must carry "text" and "value", or getString throws and the whole list
        // fails; an empty array gives an empty list.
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
