/*
 * Fetches a single task declaration by numeric id for the session account and decodes the result
 * field directly into one TransportTask.
 */
package app.truck.api;

import app.core.UserSession;
import app.dispatch.task.TransportTask;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class TaskDetailQuery extends BaseRequest<Integer, TransportTask> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getYsTaskDeclareInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... args) {
        // The Integer id is sent as its decimal text. A null first argument throws
        // NullPointerException.
        params.put("id", args[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public TransportTask parseResult(JSONObject response) throws Exception {
        String resultJSON = response.getString("result");
        return new Gson().fromJson(resultJSON, TransportTask.class);
    }
}
