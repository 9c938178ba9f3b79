/*
 * Posts one VehicleInfo to ApiUrls.deleteYsRoutineCarInfoUrl, serialized to JSON under vehicleStr
 * with the session account as username. The reply's result field is returned as a plain string.
 */
package app.vehicle;

import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.VehicleInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * 日常车险车辆信息删除
 */
 
public class SubmitVehicle extends BaseRequest<Object,String> {
    @Override
    public void fillParams(Map<String, String> params,Object... conditions) {
        // Only the first condition is used, and it must be a VehicleInfo or the cast throws.
        params.put("vehicleStr",new GsonBuilder().create().toJson((VehicleInfo)conditions[0]));
        params.put("username",UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.deleteYsRoutineCarInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        // A reply without a result key makes getString throw a JSONException, which parseResult
        // passes on to its caller.
        String resultStr = jsonObject.getString("result");
        return resultStr;
    }
}
