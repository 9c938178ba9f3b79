/*
 * Loads every PersonInfo record for the session's company in one call, with no paging; compcode is
 * the only param and caller conditions are unused. Gson deserializes the result field through a
 * TypeToken, so the list holds PersonInfo objects.
 */
package app.vehicle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.PersonInfo;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 日常车险驾驶员查询
 */

public class QueryRoutineMen extends BaseRequest<String,List<PersonInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getAllYsRoutineManByCompcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
    }

    @Override
    public List<PersonInfo> parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        return new Gson().fromJson(resultStr,new TypeToken<List<PersonInfo>>(){}.getType());
    }
}
