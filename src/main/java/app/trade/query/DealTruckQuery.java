/*
 * Looks up the number mapping for a deal id and truck number under the session account, and
 * returns the reply's result string unparsed.
 */
package app.trade.query;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询关联车牌
 */
public class DealTruckQuery extends BaseRequest<String, String> {

    @Override
    public String getUrl() {
        return ApiUrls.getNumberMapperUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        // Needs two params, dealid then truckno; the method is BaseRequest's default because
        // getMethod is not overridden.
        paramsMap.put("dealid", params[0]);
        paramsMap.put("truckno", params[1]);
        paramsMap.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
