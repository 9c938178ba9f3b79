/*
 * Sends the company code, a caller-given type and the username. It then parses the "result" text
 * as a JSON object and returns only its key names as strings; the values under those keys are
 * discarded.
 */
package company;

import app.net.api.ApiUrls;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InfoKeysRequest extends BaseRequest<String, List<String>> {
    @Override
    public String getUrl() {
        return ApiUrls.INFO_KEYS;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        map.put("compcode", UserInfo.getCompanyCode());
        map.put("type", ss[0]);
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public List<String> parseResult(JSONObject object) throws Exception {
        // The "result" text must be a JSON object, not an array, or the constructor throws a
        // JSONException. An empty object {} gives an empty list.
        JSONObject result = new JSONObject(object.getString("result"));
        List<String> list = new ArrayList<>();
        // only the keys of the result object are returned
        Iterator iterator = result.keys();
        while (iterator.hasNext()) {
            list.add(iterator.next().toString());
        }
        return list;
    }
}
