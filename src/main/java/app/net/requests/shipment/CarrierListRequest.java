/*
 * Pages through DealParcel deals from one of two endpoints, chosen by the shared FilterState
 * keyword: "DRIVER" uses getJyDealListUrl and any other value uses getCargoJyDealListUrl. getPath
 * and fillParams each read the keyword on their own, so it must stay the same between those calls
 * for the URL and the party parameters to match.
 */
package app.net.requests.shipment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.deal.dto.DealParcel;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class CarrierListRequest extends BaseRequest<String,List<DealParcel>> {

    @Override
    public String getPath() {
        String keyword = FilterState.getKeyword();
        // equals is called on the keyword, so FilterState must hold a non-null value. The match is
        // case-sensitive, so "driver" falls through to the cargo URL.
        if(keyword.equals("DRIVER")){
            return ApiUrls.getJyDealListUrl;
        }
        return ApiUrls.getCargoJyDealListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        //页码
        params.put("page", strings[0]);
        //行数
        params.put("limit", strings[1]);
        //登录名
        params.put("username", UserSession.getAccount());
        String keyword = FilterState.getKeyword();
        if(keyword.equals("DRIVER")){
            // In DRIVER mode the session user id goes out as code_carrier with an empty cyr.
            // Otherwise it goes as code_fyer with an empty fyr; for example, user id U1 sends
            // code_fyer=U1 and fyr="".
            params.put("code_carrier", UserSession.getUserId());
            params.put("cyr","");
        }else {
            params.put("code_fyer", UserSession.getUserId());
            params.put("fyr","");
        }
    }

    @Override
    public List<DealParcel> parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        List<DealParcel> parcels = gson.fromJson(jsonResult, new TypeToken<List<DealParcel>>() {}.getType());
        return parcels;
    }

}
