/*
 * Fetches one page of CarApplication records for the session company, filtered by the caller's
 * conditions. Gson parses the result field into a list.
 */
package app.vehicle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.CarApplication;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QueryRoutineCarApplies extends BaseRequest<String,List<CarApplication>> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryYsRoutineCarApplyListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        // Seven positional conditions are required, in this order: page, limit, truckno, state,
        // starttime, endtime, attributetype. Fewer throw ArrayIndexOutOfBoundsException, and
        // extras are ignored. Values are forwarded as given, so page "2" with limit "10" reaches
        // the server as those exact strings.
        params.put("compcode", UserSession.getCompanyCode());
        params.put("page",conditions[0]);
        params.put("limit",conditions[1]);
        params.put("truckno",conditions[2]);
        params.put("state",conditions[3]);
        params.put("starttime",conditions[4]);
        params.put("endtime",conditions[5]);
        params.put("attributetype",conditions[6]);
    }

    @Override
    public List<CarApplication> parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        return new Gson().fromJson(resultStr,new TypeToken<List<CarApplication>>(){}.getType());
    }
}
