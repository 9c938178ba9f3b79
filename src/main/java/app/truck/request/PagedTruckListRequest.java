/*
 * Requests a page of TruckRecord entries from queryMtOutTaskListUrl for a truck number, and
 * decodes the JSON array under result.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.TruckRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class PagedTruckListRequest extends BaseRequest<String, List<TruckRecord>> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryMtOutTaskListUrl;
    }

    /**
     * Reads exactly three values in the order page, limit, truckno, so ("1", "20", t) sends
     * page=1, limit=20, truckno=t. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("truckno", values[2]);
    }

    @Override
    public List<TruckRecord> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<TruckRecord>>(){}.getType());
    }
}
