/*
 * Pages through waybills with text, status and time-range filters and adds the session's role,
 * company and account. The "result" string is decoded into WaybillInfo objects.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.WaybillInfo;
import app.api.base.BaseRequest;

/**
 * 运单分页
 */
public class ShippingNotePageRequest extends BaseRequest<String, List<WaybillInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.getBillInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Six positional arguments are required in this order: page, limit, queryblno, status,
        // starttime, endtime; fewer throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("queryblno", strings[2]);
        params.put("status", strings[3]);
        params.put("starttime", strings[4]);
        params.put("endtime", strings[5]);
        // roleid is the numeric user type written as a decimal string.
        params.put("roleid", String.valueOf(UserSession.getUserType()));
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<WaybillInfo> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        return new Gson().fromJson(result, new TypeToken<List<WaybillInfo>>() {
        }.getType());
    }

}
