/*
 * Fetches the deals for the current session's company and turns them into DealInfo objects. getUrl
 * picks the endpoint from FilterState's keyword, buildParams sends the company code and account
 * from UserSession, and parseResponse has Gson build the list from the result string.
 */
package app.request.contract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.deal.dto.DealInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * @comment 获取已成交公司列表
 */

public class CompanyListRequest extends BaseRequest<String, List<DealInfo>> {

    @Override
    public String getUrl() {
        // Only the exact keyword DRIVER selects the first endpoint; every other keyword falls
        // through to the second.
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.getJyDealByCompcodeHtUrl;
        } else {
            return ApiUrls.getCargoJyDealByCompcodeUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("compcode", UserSession.getId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealInfo> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        Type type = new TypeToken<List<DealInfo>>(){}.getType();
        List<DealInfo> list = gson.fromJson(result, type);
        return list;
    }

}
