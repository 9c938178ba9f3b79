/*
 * Has the same request shape as TruckLookupRequest, with one truckno parameter and one TruckRecord
 * decoded from result, but is sent to queryJgTaskUrl.
 */
package app.truck.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.TruckRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TruckQueryRequest extends BaseRequest<String, TruckRecord> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryJgTaskUrl;
    }

    /**
     * Only values[0] is read, and later values are ignored. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("truckno", values[0]);
    }

    @Override
    public TruckRecord parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, TruckRecord.class);
    }
}
