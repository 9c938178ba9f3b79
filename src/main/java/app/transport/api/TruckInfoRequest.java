/*
 * Loads the record for the truck number in the global settings with a GET request and decodes the
 * "result" string into one TruckInfo object. No caller arguments are used.
 */
package app.transport.api;

import app.core.Global;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import f.n.a.b.a.o.dispatch.TruckInfo;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class TruckInfoRequest extends BaseRequest<String, TruckInfo> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getDdTruckFromPoolByTrucknoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        map.put("truckno", Global.getSettings().getTruckNo());
    }

    @Override
    public TruckInfo parseResult(JSONObject json) throws Exception {
        // A result that is not a JSON object makes Gson throw, and that exception leaves
        // parseResult to the caller.
        String result = json.getString("result");
        return new Gson().fromJson(
                result,
                TruckInfo.class
        );
    }
}
