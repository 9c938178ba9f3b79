/*
 * Loads one waybill by id for the current user, sending the user type as roleid, and decodes the
 * "result" string into a WaybillInfo with Gson.
 */
package app.network.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.WaybillInfo;
import app.api.base.BaseRequest;

public class BillDetailRequest extends BaseRequest<String, WaybillInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.getBillInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The bill id must be the first argument; an empty varargs array throws
        // ArrayIndexOutOfBoundsException.
        params.put("billid", strings[0]);
        // roleid is the numeric user type written as a decimal string.
        params.put("roleid", String.valueOf(UserSession.getUserType()));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public WaybillInfo parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        return new Gson().fromJson(result, WaybillInfo.class);
    }

}
