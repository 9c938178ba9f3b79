/*
 * Fetches the vehicle list for the current user's company. fillParams sends only the session user
 * id as "compcode", and parseResponse turns the "result" string, a JSON array, into VehicleDetail
 * objects with Gson.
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

/**
 * 获取公司车辆列表
 */
public class CompanyDriverListRequest extends BaseRequest<String, List<VehicleDetail>> {
    @Override
    public String getPath() {
        return ApiUrls.getSpecialCarInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Caller arguments are ignored here, because the company code always comes from
        // UserSession.
        params.put("compcode", UserSession.getUserId());
    }

    @Override
    public List<VehicleDetail> parseResponse(JSONObject json) throws Exception {
        String jsonResult = json.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List element type, so Gson builds VehicleDetail items
        // rather than maps; an empty result string gives null, not an empty list.
        List<VehicleDetail> vehicles = gson.fromJson(jsonResult, new TypeToken<List<VehicleDetail>>(){}.getType());
        return vehicles;
    }

}
