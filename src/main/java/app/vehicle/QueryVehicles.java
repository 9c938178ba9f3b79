/*
 * Retrieves all VehicleInfo entries for the session's company in one unpaged call to
 * ApiUrls.getAllYsRoutineCarByCompcodeUrl. Only compcode is sent, so any conditions passed in have
 * no effect.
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
 * 日常车险车辆信息查询
 */
 
public class QueryVehicles extends BaseRequest<String,List<VehicleInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getAllYsRoutineCarByCompcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
    }

    @Override
    public List<VehicleInfo> parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        // The anonymous TypeToken subclass keeps the List<VehicleInfo> element type visible at
        // runtime, so Gson builds VehicleInfo objects.
        return new Gson().fromJson(resultStr,new TypeToken<List<VehicleInfo>>(){}.getType());
    }
}
