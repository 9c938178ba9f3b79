/*
 * Queries ApiUrls.getBlackCountByCompcodeUrl with the session's company code as the sole param.
 * The result field comes back as plain text, and any numeric conversion is left to the caller.
 */
package app.vehicle;

import java.util.Map;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import org.json.JSONObject;

/**
 * 公司总数查询
 */

public class QueryCompanyText extends BaseRequest<String,String> {
    @Override
    public String getApiPath() {
        return ApiUrls.getBlackCountByCompcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        return resultStr;
    }
}
