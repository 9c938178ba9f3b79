/*
 * Issues a GET that carries only values from app state, the settings' truck number and the session
 * contact as driver id, and returns the raw "result" string. Callers pass no arguments.
 */
package app.transport.api;

import app.core.Global;
import app.core.UserSession;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class TruckDriverRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getCountTransportTaskDongingUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Both values are read when parameters are built, so Global.getSettings() must return a
        // non-null object at that point.
        map.put("truckno", Global.getSettings().getTruckNo());
        map.put("driverid", UserSession.getContact());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
