/*
 * Requests the company's account information by POST, keyed by the session's user id as compcode,
 * and decodes "result" into one CompanyInfo.
 */
package app.network.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.CompanyInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class CompanyInfoRequest extends BaseRequest<String, CompanyInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.getWccyJsAccountInfoUrl;
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // compcode comes from UserSession.getUserId(), so the session must hold a user before this
        // request is filled.
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CompanyInfo parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // Gson returns null when the "result" string is empty, so callers must handle a null
        // CompanyInfo.
        return new Gson().fromJson(result, CompanyInfo.class);
    }

}
