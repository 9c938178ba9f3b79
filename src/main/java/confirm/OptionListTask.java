/*
 * Fetches ApiUrls.queryJgTaskVehicleUrl without adding parameters of its own and decodes the
 * result field into a list of strings.
 */
package confirm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class OptionListTask extends BaseRequest<String, List<String>> {
    @Override
    public String getPath() {
        return ApiUrls.queryJgTaskVehicleUrl;
    }

    @Override
    public List<String> parseResult(JSONObject json) throws Exception {
        // A missing result key makes getString throw JSONException before Gson runs.
        String result = json.getString("result");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(result, type);
    }

    /**
     * Adds no entries, so any values a caller passes are ignored here.
     */
    @Override
    public void fillParams(Map<String, String> params, String... values) {

    }
}
