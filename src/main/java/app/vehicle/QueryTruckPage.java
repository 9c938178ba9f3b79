/*
 * Pages through TruckInfo records for the session company at
 * ApiUrls.getYsRoutineCarBlackInfoListUrl, narrowing the results by a truckno condition. It
 * returns the result list parsed by Gson.
 */
package app.vehicle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.TruckInfo;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 本库查询分页
 */

public class QueryTruckPage extends BaseRequest<String,List<TruckInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getYsRoutineCarBlackInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
        // Conditions are positional, in the order page, limit, truckno, so three are required. The
        // server receives them as given, and no defaults are filled in here.
        params.put("page",conditions[0]);
        params.put("limit",conditions[1]);
        params.put("truckno",conditions[2]);
    }

    @Override
    public List<TruckInfo> parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        return new Gson().fromJson(resultStr,new TypeToken<List<TruckInfo>>(){}.getType());
    }
}
