/*
 * Requests one page of task declarations filtered by state, truck, time range, pallet check code,
 * zyplace, entrust number and an unfinished flag. It decodes the result JSON string into
 * TransportTask objects. Every parameter comes from the caller, and no session values are added.
 */
package app.truck.api;

import app.dispatch.task.TransportTask;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskStatePagedQuery extends BaseRequest<String, List<TransportTask>> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getYsTaskDeclareListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Ten positional arguments are required in exactly this order, page through unfinished. A
        // call that passes them in another order sends values under the wrong keys without any
        // error.
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("state", args[2]);
        params.put("truck_no", args[3]);
        params.put("starttime", args[4]);
        params.put("endtime", args[5]);
        params.put("pallent_chkcode", args[6]);
        params.put("zyplace", args[7]);
        params.put("entrust_no", args[8]);
        params.put("unfinished", args[9]);
    }

    @Override
    public List<TransportTask> parseResult(JSONObject response) throws Exception {
        String resultStr = response.getString("result");
        return new Gson().fromJson(resultStr, new TypeToken<List<TransportTask>>() {}.getType());
    }
}
