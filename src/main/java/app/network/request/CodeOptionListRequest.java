/*
 * Fetches a list of text/value pairs from getWccyBaseCodeUrl for a code_belong and code_other pair
 * and builds a TextValue for each. Unlike the Gson-based requests, it walks the array itself with
 * org.json, copying only the text and value keys.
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

public class CodeOptionListRequest extends BaseRequest<String, List<TextValue>> {

    @Override
    public String getUrl() {
        return ApiUrls.getWccyBaseCodeUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // code_belong is args[0] and code_other is args[1]; fewer than two args throws
        // ArrayIndexOutOfBoundsException.
        params.put("code_belong", args[0]);
        params.put("code_other", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject jb) throws Exception {
        // result holds the array as JSON text, so it is read as a string and then parsed into a
        // JSONArray.
        JSONArray jar = new JSONArray(jb.getString("result"));
        List<TextValue> list = new ArrayList<>();

        // Elements are copied in array order; an empty array gives an empty list. An element
        // missing text or value makes getString throw, and the whole parse fails rather than
        // skipping that item.
        for (int i = 0; i < jar.length(); i++) {
            JSONObject json = jar.getJSONObject(i);
            TextValue item = new TextValue();
            item.setText(json.getString("text"));
            item.setValue(json.getString("value"));
            list.add(item);
        }

        return list;
    }
}
