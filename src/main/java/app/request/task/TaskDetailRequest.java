/*
 * Loads one TaskInfo by id, sending the session's account name with it, and parses the result
 * field into that object.
 */
package app.request.task;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import task.model.TaskInfo;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class TaskDetailRequest extends BaseRequest<String, TaskInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.queryAuxApplyInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Only the first argument is used, as the id.
        params.put("id", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public TaskInfo parseResponse(JSONObject response) throws Exception {
        // getString throws when result is absent, so a malformed reply surfaces as an exception.
        String json = response.getString("result");
        return new Gson().fromJson(json, TaskInfo.class);
    }

}
