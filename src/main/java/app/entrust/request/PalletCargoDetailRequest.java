/*
 * Fetches one CargoOrder by pallet id and picks both the endpoint and the params from
 * FilterState.getKeyword().
 */
package app.entrust.request;

import app.cargo.order.CargoOrder;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class PalletCargoDetailRequest extends BaseRequest<Integer, CargoOrder> {
    @Override
    public String getUrl() {
        // Only the exact string "DRIVER" selects getHpPalletMainInfoUrl. Any other value,
        // including a different case, uses getCargoHpPalletMainInfoUrl, and a null keyword throws
        // NullPointerException.
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.getHpPalletMainInfoUrl;
        } else {
            return ApiUrls.getCargoHpPalletMainInfoUrl;
        }
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... args) {
        // args[0] must be non-null because toString is called on it. bjer is added only in the
        // "DRIVER" case, matching the URL choice in getUrl.
        params.put("pallet_id", args[0].toString());
        if (FilterState.getKeyword().equals("DRIVER")) {
            params.put("bjer", UserSession.getUserId());
        }
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CargoOrder parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, CargoOrder.class);
    }
}
