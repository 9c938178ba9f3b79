/*
 * Request for the trucks that can take a given month card type: fillParams sends values[0] as
 * cardtype, and parseResult reads the result field as a JSON string and maps it with Gson to a
 * list of VehicleCard.
 */
package shared.transport.android.app.driver.task.monthcard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import common.core.base.app.main.model.VehicleCard;

/**
 * 可购买月卡的车辆，按月卡类型（参数：卡类型）；每辆车带该类型已有月卡的月份
 */
public class TruckListTask extends BaseRequest<String, List<VehicleCard>> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardVehicleListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // At least one value must be passed, or indexing throws.
        params.put("cardtype", values[0]);
    }

    @Override
    public List<VehicleCard> parseResult(JSONObject json) throws Exception {
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<VehicleCard>>() {
        }.getType());
    }
}
