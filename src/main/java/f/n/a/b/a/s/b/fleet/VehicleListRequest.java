/*
 * Searches vehicles by plate number, with the audit state fixed to "1" and the fleet name sent
 * empty, then decodes the "result" JSON string into VehicleInfo objects with Gson. Only the plate
 * comes from the caller; the account comes from UserSession.
 */
package f.n.a.b.a.s.b.fleet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.data.model.VehicleInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VehicleListRequest extends BaseRequest<String, List<VehicleInfo>> {
    @Override
    public String getUrlPath() {
        return ApiUrls.getAuditedVehicleListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... vehicle) {
        // vehicle[0] is the plate number, so the array must hold at least one element.
        params.put("vehicle", vehicle[0]);// 车牌号
        // Fleet name is always sent empty and audit state always "1", so callers cannot vary
        // either filter through this request.
        params.put("fleetname", "");// 车队名称
        params.put("auditstate", "1");// 审核状态
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<VehicleInfo> parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        Gson gson = new Gson();
        // 定义泛型类
        Type ty = new TypeToken<List<VehicleInfo>>() {
        }.getType();
        // The TypeToken keeps the element type, so Gson fills VehicleInfo instances; a result
        // string of JSON null gives a null list.
        List<VehicleInfo> vehicleList = gson.fromJson(result, ty);
        return vehicleList;
    }
}
