/*
 * Fetches one TruckRecord for a truck number and an inouttype value from
 * queryAllJgTaskForAddressUrl, decoding result as a single object.
 */
package app.truck.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.TruckRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TruckInoutStatusRequest extends BaseRequest<String, TruckRecord> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryAllJgTaskForAddressUrl;
    }

    /**
     * The truck number comes first and inouttype second, unlike InoutTypeListRequest, which sends
     * inouttype alone as values[0].
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("truckno", values[0]);
        params.put("inouttype", values[1]);
    }

    @Override
    public TruckRecord parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, TruckRecord.class);
    }
}
