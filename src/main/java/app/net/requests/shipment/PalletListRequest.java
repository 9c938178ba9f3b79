/*
 * Lists the DealParcel deals for one pallet. The Integer pallet id and the session account are
 * sent to ApiUrls.getCargoJyDealByPalletIdUrl, and the "result" JSON array is decoded with Gson.
 * The endpoint is fixed and does not follow the FilterState keyword.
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

public class PalletListRequest extends BaseRequest<Integer,List<DealParcel>> {
    @Override
    public String getPath() {
        return ApiUrls.getCargoJyDealByPalletIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... ids) {
        // ids[0] must be a non-null Integer; it is sent as its decimal text.
        params.put("pallet_id", ids[0].toString());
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
