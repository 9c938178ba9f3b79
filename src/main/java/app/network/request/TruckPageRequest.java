/*
 * Pages through vehicle job orders filtered by truck number, state and hptype for the session's
 * company, decoding the "result" array string into VehicleJobOrder objects.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.VehicleJobOrder;
import app.api.base.BaseRequest;

/**
 * 排车单分页
 */
public class TruckPageRequest extends BaseRequest<String, List<VehicleJobOrder>> {
    @Override
    public String getUrl() {
        return ApiUrls.getJobOrderInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Five positional arguments are required in this order: page, limit, truckno, state,
        // hptype; a shorter array throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("truckno", strings[2]);
        params.put("state", strings[3]);
        params.put("hptype", strings[4]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<VehicleJobOrder> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        return new Gson().fromJson(result, new TypeToken<List<VehicleJobOrder>>() {
        }.getType());
    }

}
