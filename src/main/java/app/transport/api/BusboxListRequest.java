/*
 * Fetches demand orders of one fixed business type with a GET request and decodes the response's
 * "result" string into DemandOrder objects. Callers need no arguments, because the only query
 * parameter is set here as a constant.
 */
package app.transport.api;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import f.n.a.b.a.o.dispatch.DemandOrder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BusboxListRequest extends BaseRequest<String, List<DemandOrder>> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getDemandByBusinessTypeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Any arguments passed in are ignored, so every call asks for the same set.
        map.put("businessType", "BUSBOX");

    }

    @Override
    public List<DemandOrder> parseResult(JSONObject json) throws Exception {
        // "result" holds a JSON array encoded as a string, not a nested array, so it is read with
        // getString and then decoded by Gson; a missing key makes getString throw.
        String result = json.getString("result");
        return new Gson().fromJson(
                result,
                new TypeToken<List<DemandOrder>>() {
                }.getType()
        );
    }
}
