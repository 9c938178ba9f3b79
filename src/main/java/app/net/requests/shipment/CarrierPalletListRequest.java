/*
 * Lists the current carrier's DealParcel deals from ApiUrls.getDemandCarJyDealListUrl. The request
 * is built entirely from UserSession, with the user id as code_carrier and the account as
 * username, so caller arguments are ignored. parseResponse decodes the "result" array with Gson.
 */
package app.net.requests.shipment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.deal.dto.DealParcel;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class CarrierPalletListRequest extends BaseRequest<String,List<DealParcel>> {
    @Override
    public String getPath() {
        return ApiUrls.getDemandCarJyDealListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        //单位代码
        params.put("code_carrier", UserSession.getUserId());
        //登录名
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealParcel> parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        List<DealParcel> parcels = gson.fromJson(jsonResult, new TypeToken<List<DealParcel>>() {}.getType());
        return parcels;
    }
}
