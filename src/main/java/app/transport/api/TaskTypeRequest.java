/*
 * Sends a transport task id and a type with a GET request and returns the "result" string
 * unchanged for the caller to read.
 */
package app.transport.api;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class TaskTypeRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.countPortOrderAlreadyByTaskidUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Two positional arguments: the transport task id first, then the type.
        map.put("transporttaskid", objects[0]);
        map.put("type", objects[1]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
