/*
 * Loads one TaskInfo by id for the logged-in account. The "result" string is expected to hold a
 * single JSON object, which Gson maps straight onto TaskInfo.
 */
package app.net.requests.fleet;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import task.model.TaskInfo;

public class RecordDetailRequest extends BaseRequest<String,TaskInfo> {
    @Override
    public String getPath() {
        return ApiUrls.querySpecialApplyInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("id", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public TaskInfo parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        // Gson returns null when the result string is empty, so callers must allow for a null
        // TaskInfo.
        return gson.fromJson(jsonResult, TaskInfo.class);
    }
}
