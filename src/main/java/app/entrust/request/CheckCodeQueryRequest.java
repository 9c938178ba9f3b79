/*
 * Looks up a deal and its cargo order by check code and wtno, and returns both in a map together
 * with two type strings. The server's "result" is itself a JSON string, so it is parsed a second
 * time before its four fields are read.
 */
package app.entrust.request;

import app.cargo.order.CargoOrder;
import app.core.UserSession;
import app.deal.dto.DealParcel;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import app.api.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckCodeQueryRequest extends BaseRequest<String, Map<String, Object>> {
    @Override
    public String getUrl() {
        return ApiUrls.getJyDealStatusAndInfoByChkcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("chkcode", args[0]);
        params.put("wtno", args[1]);
        params.put("usercomp", UserSession.getUserId());
        // roleid is the session user type converted to text.
        params.put("roleid", String.valueOf(UserSession.getUserType()));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public Map<String, Object> parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        JSONObject resultJson = new JSONObject(result);

        Map<String, Object> resultMap = new HashMap<>();
        // optString returns an empty string when a key is missing, so a missing cstype or type
        // comes back as an empty string in the map.
        resultMap.put("cstype", resultJson.optString("cstype"));
        resultMap.put("type", resultJson.optString("type"));

        // If jyitem is missing, optString gives an empty string and Gson.fromJson returns null for
        // it, so the map entry is null. The same holds for hpitem below.
        DealParcel deal =
                new Gson().fromJson(resultJson.optString("jyitem"), DealParcel.class);
        resultMap.put("jyitem", deal);

        CargoOrder entrust =
                new Gson().fromJson(resultJson.optString("hpitem"), CargoOrder.class);
        resultMap.put("hpitem", entrust);

        return resultMap;
    }
}
