/*
 * Lists waybill records for a single truck number and decodes the result JSON string into
 * WaybillInfo objects. The session's user type goes as roleid, its user id as compcode and its
 * account as username.
 */
package app.truck.api;

import app.core.UserSession;
import app.dispatch.task.WaybillInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TruckTaskQuery extends BaseRequest<String, List<WaybillInfo>> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getClassignListByTruckNoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Only the first argument is read, and any extra arguments are ignored.
        params.put("truckno", args[0]);
        params.put("roleid", String.valueOf(UserSession.getUserType()));
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<WaybillInfo> parseResult(JSONObject response) throws Exception {
        String resultJson = response.getString("result");
        return new Gson().fromJson(resultJson, new TypeToken<List<WaybillInfo>>(){}.getType());
    }
}
