/*
 * Fetches a single CompanyInfo for the session's company code. The only param is compcode, so
 * callers' conditions are ignored, and Gson maps the result string onto the CompanyInfo class.
 */
package app.vehicle;

import com.google.gson.Gson;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.CompanyInfo;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 证件信息查询
 */

public class QueryCompanyInfo extends BaseRequest<String,CompanyInfo> {
    @Override
    public String getApiPath() {
        return ApiUrls.getCompanyFileUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
    }

    @Override
    public CompanyInfo parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        // The result must hold one JSON object; if it holds an array, Gson throws instead of
        // returning an object.
        return new Gson().fromJson(resultStr,CompanyInfo.class);
    }
}
