/*
 * Loads a single DealParcel by numeric id. It picks the endpoint from the FilterState keyword the
 * same way as the carrier list: "DRIVER" reads getJyDealInfoUrl and anything else reads
 * getCargoJyDealInfoUrl. The "result" string is decoded as one object.
 */
package app.net.requests.shipment;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.deal.dto.DealParcel;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class PalletDetailRequest extends BaseRequest<Integer,DealParcel> {
    @Override
    public String getPath() {
        String keyword = FilterState.getKeyword();
        // The keyword must be non-null here, and the comparison is case-sensitive.
        if(keyword.equals("DRIVER")){
            return ApiUrls.getJyDealInfoUrl;
        }
        return ApiUrls.getCargoJyDealInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... ids) {
        //货运单号
        params.put("jyid", ids[0].toString());
        //登录名
        params.put("username", UserSession.getAccount());
    }

    @Override
    public DealParcel parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        DealParcel parcel = gson.fromJson(jsonResult, DealParcel.class);
        return parcel;
    }

}
