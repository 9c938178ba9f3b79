/*
 * Describes the POST call that marks a transport task as completed by the driver. putParams maps
 * six positional strings, plus the signed-in contact, into form fields, and parseResult returns
 * the response's result string.
 */
package lib.app.core.roadtrans.data.api.drayage;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * 司机确认完成历史运输任务（完结任务）
 */
public class TaskCompleteRequest extends BaseRequest<String, String> {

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
        // Six values: transporttaskid, roundtrip, taskstate, ctnno1, ctnno2, type.
        map.put("transporttaskid", objects[0]);
        // Fewer than six values throw ArrayIndexOutOfBoundsException at the first missing index.
        map.put("roundtrip", objects[1]);
        map.put("taskstate", objects[2]);
        // driverid comes from the session, not the caller, so the positional values skip it.
        map.put("driverid", UserSession.getContact());
        map.put("ctnno1", objects[3]);
        map.put("ctnno2", objects[4]);
        map.put("type", objects[5]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        // getString throws JSONException when result is absent, failing the parse.
        return json.getString("result");
    }
}
