/*
 * Requests a page of VehicleInfo rows for the session company from
 * ApiUrls.queryYsRoutineCarListUrl. Gson converts the result field into a list.
 */
package app.vehicle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.VehicleInfo;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 车险投保数据查询
 */

public class QueryTruckVehicles extends BaseRequest<String,List<VehicleInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryYsRoutineCarListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
        // Expects the order page, limit, truckno at indexes 0 to 2. A shorter array throws partway
        // through, after compcode and any earlier params are already in the map.
        params.put("page",conditions[0]);
        params.put("limit",conditions[1]);
        params.put("truckno",conditions[2]);
    }

    @Override
    public List<VehicleInfo> parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        return new Gson().fromJson(resultStr,new TypeToken<List<VehicleInfo>>(){}.getType());
    }
}
