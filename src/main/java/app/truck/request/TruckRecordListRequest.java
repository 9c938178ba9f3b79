/*
 * Lists TruckRecordItem entries from getGlgZaiChangVehicleListUrl for one truck number over a
 * start and end time, with no page or limit. Gson decodes the result array.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.TruckRecordItem;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TruckRecordListRequest extends BaseRequest<String, List<TruckRecordItem>> {

    @Override
    public String getApiPath() {
        return ApiUrls.getGlgZaiChangVehicleListUrl;
    }

    /**
     * Takes three positional values: truckno, starttime, endtime. The times are passed through as
     * strings with no format check here.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("truckno", values[0]);
        params.put("starttime", values[1]);
        params.put("endtime", values[2]);
    }

    @Override
    public List<TruckRecordItem> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<TruckRecordItem>>(){}.getType());
    }
}
