/*
 * Loads the container entries of one demand with a GET request, taking the demand id as the only
 * argument, and decodes the "result" string into a list of DemandItem objects with Gson.
 */
package app.transport.api;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import f.n.a.b.a.o.dispatch.DemandItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DemandItemsRequest extends BaseRequest<String, List<DemandItem>> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getCtnInfoByDemandIdUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Only the first argument is read; calling with none throws
        // ArrayIndexOutOfBoundsException.
        map.put("demandId", objects[0]);
    }

    @Override
    public List<DemandItem> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // The TypeToken gives Gson the element type; a raw List would be filled with generic maps
        // instead of DemandItem objects.
        return new Gson().fromJson(
                result,
                new TypeToken<List<DemandItem>>() {
                }.getType()
        );
    }
}
