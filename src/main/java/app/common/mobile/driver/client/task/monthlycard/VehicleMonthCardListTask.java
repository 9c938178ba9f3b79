/*
 * Request for one page of month card records: fillParams maps eight positional string arguments
 * onto form keys, and parseResult turns the response's result array into VehicleMonthCard objects
 * with Gson.
 */
package app.common.mobile.driver.client.task.monthlycard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import app.net.api.ApiUrls;

/**
 * 车辆月卡记录分页查询：页号、每页条数、车牌、车牌颜色、开始与截止日期、卡状态、卡类型（空为不限）
 */
public class VehicleMonthCardListTask extends BaseRequest<String, List<VehicleMonthCard>> {

    @Override
    public String getPath() {
        return ApiUrls.vehicleMonthCardListUrl;
    }

    /**
     * Callers must pass all eight values in this order; fewer throws
     * ArrayIndexOutOfBoundsException, extra ones are ignored.
     */
    @Override
    public void fillParams(Map<String, String> params, String... values) {
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("truckno", values[2]);
        params.put("platecolor", values[3]);
        params.put("starttime", values[4]);
        params.put("endtime", values[5]);
        params.put("state", values[6]);
        params.put("mctype", values[7]);
    }

    @Override
    public List<VehicleMonthCard> parseResult(JSONObject json) throws Exception {
        // The result value is read as text and parsed by Gson; a missing key makes getString
        // throw.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<VehicleMonthCard>>() {
        }.getType());
    }
}
