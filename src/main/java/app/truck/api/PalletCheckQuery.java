/*
 * Looks up waybill records by truck number, wtno and pallet check code, adding the session's user
 * type, user id and account. It decodes the result field's JSON array string into WaybillInfo
 * objects with Gson.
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

public class PalletCheckQuery extends BaseRequest<String, List<WaybillInfo>> {
    @Override
    public String getEndpoint() {
        return ApiUrls.getMultiClassignListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Arguments are positional: truck number, wtno, then pallet check code. This request uses
        // the key pallet_chkcode, while the task declaration queries send pallent_chkcode.
        params.put("truckno", args[0]);
        params.put("wtno", args[1]);
        params.put("pallet_chkcode", args[2]);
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
