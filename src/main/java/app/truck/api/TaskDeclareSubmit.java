/*
 * Posts a whole TransportTask as one JSON-encoded form field, taskDeclareStr, together with the
 * session's user id, user type and account, and returns the result string. The argument type is
 * Object so that the task object itself can be passed in.
 */
package app.truck.api;

import app.core.UserSession;
import app.dispatch.task.TransportTask;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

public class TaskDeclareSubmit extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> params, Object... args) {
        // args[0] must be a TransportTask. Anything else throws ClassCastException before any
        // parameter is added.
        TransportTask taskDeclare = (TransportTask) args[0];
        // A default Gson instance leaves null fields out of the JSON.
        String taskDeclareGson = new GsonBuilder().create().toJson(taskDeclare);
        params.put("taskDeclareStr", taskDeclareGson);
        params.put("compcode", UserSession.getUserId());
        params.put("roleid", String.valueOf(UserSession.getUserType()));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.updateYsTaskDeclareUrl;
    }

    @Override
    public String parseResult(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
