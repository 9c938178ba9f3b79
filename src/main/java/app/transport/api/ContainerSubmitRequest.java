/*
 * Posts a new task that links a demand, a container, a truck and two container numbers, and
 * returns the server's "result" string unchanged.
 */
package app.transport.api;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class ContainerSubmitRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertDdTaskUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Arguments are positional: demand id, container id, truck number, then first and second
        // container number; all five are required.
        map.put("demandId", objects[0]);
        map.put("ctnId", objects[1]);
        map.put("truckno", objects[2]);
        map.put("ctnno1", objects[3]);
        map.put("ctnno2", objects[4]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
