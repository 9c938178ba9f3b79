/*
 * Looks up a single deal by sending a caller code with the session's user id and account to
 * ApiUrls.getJyDealByDealnoUrl, then decodes the "result" text into a DealInfo with Gson.
 */
package app.order.request;

import com.google.gson.Gson;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.deal.dto.DealInfo;

import java.util.Map;

import org.json.JSONObject;

public class CompanyInfoRequest extends BaseRequest<String, DealInfo> {
    /**
     * No request method is overridden here, so the one BaseRequest supplies applies.
     */
    @Override
    public String getUrl() {
        return ApiUrls.getJyDealByDealnoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        params.put("code", inputs[0]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public DealInfo parseResult(JSONObject data) throws Exception {
        // If "result" holds the JSON literal null, Gson returns null instead of a DealInfo.
        String result = data.getString("result");
        return new Gson().fromJson(result, DealInfo.class);
    }
}
