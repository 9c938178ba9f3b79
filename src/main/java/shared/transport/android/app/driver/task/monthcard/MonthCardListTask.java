/*
 * Paged month card query: fillParams maps six positional values to request fields, and parseResult
 * reads the result field as a JSON string and maps it with Gson to a list of VehicleMonthCard.
 */
package shared.transport.android.app.driver.task.monthcard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import app.net.api.ApiUrls;

/**
 * 月卡分页查询：页号、每页条数、车牌、截止日期、卡类型、开始日期（空为不限）
 */
public class MonthCardListTask extends BaseRequest<String, List<VehicleMonthCard>> {

    @Override
    public String getPath() {
        return ApiUrls.vehicleMonthCardListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Order is fixed: page, limit, truckno, endtime, mctype, starttime; fewer than six values
        // throws ArrayIndexOutOfBoundsException.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("truckno", values[2]);
        params.put("endtime", values[3]);
        params.put("mctype", values[4]);
        params.put("starttime", values[5]);
    }

    @Override
    public List<VehicleMonthCard> parseResult(JSONObject json) throws Exception {
        // getString throws JSONException when result is missing.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<VehicleMonthCard>>() {
        }.getType());
    }
}
