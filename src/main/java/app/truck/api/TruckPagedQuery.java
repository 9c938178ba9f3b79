/*
 * Pages through task declarations for one truck number, sending page, limit and truckno from the
 * caller plus the session account. Gson decodes the result JSON string into a list of
 * TransportTask.
 */
package app.truck.api;

import app.core.UserSession;
import app.dispatch.task.TransportTask;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TruckPagedQuery extends BaseRequest<String, List<TransportTask>> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getLyUninYsTaskDeclareListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("truckno", args[2]);
        params.put("username",  UserSession.getAccount());
    }

    @Override
    public List<TransportTask> parseResult(JSONObject response) throws Exception {
        String resultStr = response.getString("result");
        // If result holds the JSON literal null, Gson returns null rather than an empty list, so
        // the returned list can be null.
        return new Gson().fromJson(resultStr, new TypeToken<List<TransportTask>>() {}.getType());
    }
}
