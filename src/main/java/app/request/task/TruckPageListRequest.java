/*
 * Requests a page of TaskInfo entries filtered by truck and time range and parses the result field
 * into a list.
 */
package app.request.task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import task.model.TaskInfo;
import app.api.base.BaseRequest;

public class TruckPageListRequest extends BaseRequest<String, List<TaskInfo>> {

    @Override
    public String getUrl() {
        return ApiUrls.getAuxApplyListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Five positional arguments: page, limit, truck number, start time, end time; no session
        // value is added.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("truckno", strings[2]);
        params.put("starttime", strings[3]);
        params.put("endtime", strings[4]);

    }

    @Override
    public List<TaskInfo> parseResponse(JSONObject response) throws Exception {
        String list = response.getString("result");
        // The anonymous TypeToken subclass captures List of TaskInfo so Gson can build typed
        // elements.
        Type type = new TypeToken<List<TaskInfo>>() {
        }.getType();
        return new Gson().fromJson(list, type);
    }
}
