/*
 * Pages through PhoneTruck entries from getTempDdVehicleListInfoHistoryUrl, filtered by truck
 * number, driver name and a start and end time. Gson decodes the result array.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import f.n.a.b.a.o.dispatch.PhoneTruck;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class PagedTruckRecordRequest extends BaseRequest<String, List<PhoneTruck>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getTempDdVehicleListInfoHistoryUrl;
    }

    /**
     * Six values are read by position, the widest parameter set among these paged requests: page,
     * limit, truckno, drivername, starttime, endtime. A missing sixth value throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("truckno", values[2]);
        params.put("drivername", values[3]);
        params.put("starttime", values[4]);
        params.put("endtime", values[5]);
    }

    @Override
    public List<PhoneTruck> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<PhoneTruck>>(){}.getType());
    }
}
