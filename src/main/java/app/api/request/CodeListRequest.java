/*
 * Sends a GET to the find-username endpoint with four positional parameters and decodes the
 * "result" field with Gson into a list of strings. Callers pass the type, id, phone number and
 * verification code in that order.
 */
package app.api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.res.network.builder.RequestMethod;

public class CodeListRequest extends BaseRequest<String, List<String>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.findUsernameUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // All four entries are indexed directly, so fewer than four params throws
        // ArrayIndexOutOfBoundsException.
        map.put("type", params[0]);
        map.put("id", params[1]);
        map.put("phoneno", params[2]);
        map.put("vercode", params[3]);
    }

    @Override
    public List<String> parseResult(JSONObject json) throws Exception {
        String listStr = json.getString("result");
        // The TypeToken keeps the List<String> element type for Gson.
        return new Gson().fromJson(listStr, new TypeToken<List<String>>(){}.getType());
    }
}
