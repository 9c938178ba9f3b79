/*
 * Posts a cgno and returns that consignment's weight balance as a map built from the first element
 * of the result array. Besides copying the raw fields, it derives allow_weight: the remaining
 * weight on success, otherwise -1.0.
 */
package app.truck.api;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightBalanceQuery extends BaseRequest<String, Map<String, Object>> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.getConsignBalanceUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("cgno", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public Map<String, Object> parseResult(JSONObject response) throws Exception {
        JSONArray array = new JSONArray(response.getString("result"));

        // An empty array makes getJSONObject(0) throw, so parseResult fails instead of returning
        // an empty map.
        JSONObject balanceJSON = array.getJSONObject(0);
        Map<String, Object> balance = new HashMap<>();
        // optString and optDouble give an empty string or NaN for missing keys instead of
        // throwing.
        balance.put("success", balanceJSON.optString("success"));
        // 不可放行理由
        balance.put("reason", balanceJSON.optString("reason"));
        // 重量欠额
        balance.put("balance_weight", balanceJSON.optDouble("balance_weight"));
        // 允许运输重量
        balance.put("all_weight", balanceJSON.optDouble("all_weight"));
        // 剩余可运输重量
        balance.put("Left_weight", balanceJSON.optDouble("Left_weight"));
        // 已申报重量
        balance.put("Declaration_weight", balanceJSON.optDouble("Declaration_weight"));

        // The match is exact and case-sensitive. For example, success true with Left_weight 12.5
        // gives allow_weight 12.5, while false, TRUE or a missing field gives -1.0.
        if ("true".equals(balanceJSON.optString("success"))) {
            // Here a missing Left_weight defaults to 0, not to NaN as in the Left_weight entry
            // above.
            balance.put("allow_weight", balanceJSON.optDouble("Left_weight", 0));
        } else {
            // 不允许放行
            balance.put("allow_weight", -1.0d);
        }


        return balance;
    }
}
