/*
 * Looks up the gate record for a card number and vehicle, sent with the session's account name,
 * and parses the result field into one CargoGateRecord.
 */
package app.request.card;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.transport.model.CargoGateRecord;
import app.core.UserSession;
import app.api.base.BaseRequest;

/**
 * 卡信息查询
 */
public class CardVehicleRequest extends BaseRequest<String, CargoGateRecord> {
    @Override
    public String getUrl() {
        return ApiUrls.getConsignByCardnoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Arguments: card number first, vehicle second.
        params.put("cardNo", strings[0]);
        params.put("vehicle", strings[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CargoGateRecord parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        // The result field is parsed as a single object, not a list.
        return new Gson().fromJson(json, CargoGateRecord.class);
    }
}
