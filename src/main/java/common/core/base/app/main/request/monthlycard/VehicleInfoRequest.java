/*
 * Lists the vehicles an account may buy month cards for. The single value becomes "account", and
 * the result is parsed into VehicleCard objects.
 */
package common.core.base.app.main.request.monthlycard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import common.core.base.app.main.model.VehicleCard;

/**
 * 账号下可购买月卡的车辆（参数：登录账号）
 */
public class VehicleInfoRequest extends BaseRequest<String, List<VehicleCard>> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardVehicleListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        params.put("account", values[0]);
    }

    @Override
    public List<VehicleCard> parseResult(JSONObject json) throws Exception {
        // An empty JSON array yields an empty list; a JSON null yields null, which
        // VehicleInfoCallback treats as empty.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<VehicleCard>>() {
        }.getType());
    }
}
