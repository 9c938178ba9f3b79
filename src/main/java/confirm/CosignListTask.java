/*
 * Requests ApiUrls.getUnfinishedTruckByConsignUrl with a cosignId and a token, using the base
 * class's default method. It decodes the result field into a list of strings.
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

public class CosignListTask extends BaseRequest<String, List<String>> {
    @Override
    public String getPath() {
        return ApiUrls.getUnfinishedTruckByConsignUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        params.put("cosignId", values[0]);
        params.put("token", values[1]);
    }

    @Override
    public List<String> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
        // otherwise drop, so Gson builds a typed string list.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(result, type);
    }
}
