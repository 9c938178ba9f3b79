/*
 * Pages through deals that have no evaluation yet and returns them as DealParcel objects. The
 * filter keyword decides both the endpoint and the field name the user id is sent under, so the
 * two checks must agree.
 */
package app.deal.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.deal.dto.DealParcel;
import app.net.api.ApiUrls;

public class PagedCarrierListRequest extends BaseRequest<Integer, List<DealParcel>> {

    @Override
    public String url() {
        if(FilterState.getKeyword().equals("DRIVER")){
            return ApiUrls.getDriverJyDealListUnPinJiaUrl;
        }
        return ApiUrls.getCargoJyDealListUnPinJiaUrl;
    }

    @Override
    public void addParams(Map<String, String> map, Integer... params) {
        // Expects at least two Integers, page then limit, each sent as its decimal text; for
        // example, 1 and 20 become "1" and "20".
        map.put("page", params[0].toString());
        map.put("limit", params[1].toString());
        // With "DRIVER" the user id goes in code_carrier; with any other keyword it goes in
        // code_fyer.
        if(FilterState.getKeyword().equals("DRIVER")){
            map.put("code_carrier",UserSession.getUserId());
        } else {
            map.put("code_fyer", UserSession.getUserId());
        }

        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealParcel> parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");
        Gson gson = new Gson();
        List<DealParcel> viewItemList =gson.fromJson(data, new TypeToken<List<DealParcel>>() {}.getType());
        return  viewItemList;
    }
}
