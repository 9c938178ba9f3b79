/*
 * Pages through the company's vehicles, filtered by plate and driver. fillParams maps four
 * positional strings plus the session user id into parameters, and parseResponse decodes the
 * "result" JSON array into VehicleDetail objects with Gson.
 */
package app.net.requests.fleet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.bidding.vehicle.VehicleDetail;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class DriverListRequest extends BaseRequest<String, List<VehicleDetail>> {
    @Override
    public String getPath() {
        return ApiUrls.getSpecialCarListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("compcode", UserSession.getUserId());
        // The argument order is fixed as page, limit, truckno, driver. For example,
        // ("1","20","","") asks for 20 rows of page 1 and sends both filters as empty strings;
        // fewer than four arguments throws ArrayIndexOutOfBoundsException.
        params.put("page",strings[0]);
        params.put("limit",strings[1]);
        params.put("truckno",strings[2]);
        params.put("driver",strings[3]);
    }

    @Override
    public List<VehicleDetail> parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        List<VehicleDetail> vehicles = gson.fromJson(jsonResult, new TypeToken<List<VehicleDetail>>(){}.getType());
        return vehicles;
    }
}
