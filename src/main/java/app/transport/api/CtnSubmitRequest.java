/*
 * Posts a driver's completion confirmation for a transport task, with container details, and
 * returns the raw "result" string. The driver id comes from the session, not from the arguments.
 */
package app.transport.api;

import app.core.UserSession;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class CtnSubmitRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateTransportTaskStateCompleteByDriverConfirmUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Six positional arguments are needed: task id, demand container id, the isctnno value,
        // two container numbers and type; driverid is filled between them from the session and
        // uses no argument slot.
        map.put("transporttaskid", objects[0]);
        map.put("demandctnid", objects[1]);

        map.put("driverid", UserSession.getContact());
        map.put("isctnno", objects[2]);
        map.put("ctnno1", objects[3]);
        map.put("ctnno2", objects[4]);
        map.put("type", objects[5]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
