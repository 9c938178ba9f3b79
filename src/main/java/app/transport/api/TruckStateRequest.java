/*
 * Posts a new state for the configured truck, tagged with a type and the session contact as driver
 * id, and returns the raw "result" string.
 */
package app.transport.api;

import app.core.Global;
import app.core.UserSession;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class TruckStateRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateTruckStateDdTruckPoolUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        map.put("truckno", Global.getSettings().getTruckNo());
        // Two positional arguments: the new truck state, then the type; the truck number and
        // driver come from app state.
        map.put("truckstate", objects[0]);
        map.put("type", objects[1]);
        map.put("driverid", UserSession.getContact());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
