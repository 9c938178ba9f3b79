/*
 * Requests ApiUrls.getUnGenerateBillFprUrl for the session's carrier. It builds a list of
 * TextValue pairs from the result field by hand with org.json instead of Gson.
 */
package task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserSession;
import fleet.model.TextValue;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class CarrierOptionsTask extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getPath() {
        return ApiUrls.getUnGenerateBillFprUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Both parameters come from UserSession, so any values passed in are ignored.
        params.put("code_carrier", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject json) throws Exception {
        String content = json.getString("result");
        JSONArray array = new JSONArray(content);
        List<TextValue> list = new ArrayList<>();
        // Each array element must have text and value keys. A missing key throws JSONException, so
        // no partial list is returned, and an empty array yields an empty list.
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            TextValue tv = new TextValue();
            tv.setText(obj.getString("text"));
            tv.setValue(obj.getString("value"));
            list.add(tv);
        }
        return list;
    }
}
