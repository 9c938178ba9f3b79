/*
 * Lists TaskInfo records in pages, filtered by plate number and a start/end time window. It sends
 * no session values, only the five caller strings, and parses the "result" array with Gson.
 */
package app.net.requests.fleet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import task.model.TaskInfo;

public class LoadListRequest extends BaseRequest<String,List<TaskInfo>> {
    @Override
    public String getPath() {
        return ApiUrls.getSpecialApplyListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The order is page, limit, truckno, starttime, endtime. All five must be present, or
        // indexing past the end of the array throws.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("truckno", strings[2]);
        params.put("starttime", strings[3]);
        params.put("endtime", strings[4]);
    }

    @Override
    public List<TaskInfo> parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        List<TaskInfo> taskInfos = gson.fromJson(jsonResult, new TypeToken<List<TaskInfo>>(){}.getType());
        return taskInfos;
    }
}
