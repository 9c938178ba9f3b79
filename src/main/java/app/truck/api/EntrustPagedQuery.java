/*
 * Requests one page of task declarations filtered by confirm state and by truck, entrust number
 * and pallet check code, scoped to the session's user id and account. The result field is a JSON
 * string that Gson converts into TransportTask objects.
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

public class EntrustPagedQuery extends BaseRequest<String, List<TransportTask>> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getYsTaskDeclareByConfirmStateUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Six positional arguments are required, in this order: page, limit, truck_no, entrust_no,
        // pallent_chkcode, confirm_state.
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("truck_no", args[2]);
        params.put("entrust_no", args[3]);
        params.put("pallent_chkcode", args[4]);
        params.put("confirm_state", args[5]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TransportTask> parseResult(JSONObject response) throws Exception {
        String resultStr = response.getString("result");
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // TransportTask objects rather than generic maps.
        return new Gson().fromJson(resultStr, new TypeToken<List<TransportTask>>() {}.getType());
    }
}
