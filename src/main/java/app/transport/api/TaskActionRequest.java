/*
 * Posts a state update for one transport task, named by the first argument, together with the
 * session contact as driver id, and returns the raw "result" string.
 */
package app.transport.api;

import app.core.UserSession;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class TaskActionRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;

    }

    @Override
    public String getUrl() {
        return ApiUrls.updateTransportTaskStateByTaskidUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Only the first argument is read; the driver is never taken from the arguments.
        map.put("transporttaskid", objects[0]);
        map.put("driverid", UserSession.getContact());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
