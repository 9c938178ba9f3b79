/*
 * Fetches the list of bases for a given zyplace and turns it into selectable text/value pairs,
 * with a placeholder entry first. Each element's base_name becomes the text and its code_base
 * becomes the value.
 */
package app.truck.api;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseNameQuery extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getJgddByZyplaceUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Callers must pass at least one argument. An empty args array throws
        // ArrayIndexOutOfBoundsException.
        params.put("zyplace", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject response) throws Exception {
        // The result field holds JSON as a string, so it is parsed a second time. A missing field
        // or non-array text throws out of parseResult.
        JSONArray array = new JSONArray(response.getString("result"));
        List<TextValue> data = new ArrayList<>();
        // leading "please select" entry with an empty value
        TextValue hint = new TextValue();
        hint.setText("--\u8bf7\u9009\u62e9--");
        hint.setValue("");
        // The placeholder is always at index 0, so an empty server array still yields a
        // one-element list and real entries start at index 1.
        data.add(hint);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            TextValue entry = new TextValue();
            entry.setText(item.getString("base_name"));
            entry.setValue(item.getString("code_base"));
            data.add(entry);
        }

        return data;
    }
}
