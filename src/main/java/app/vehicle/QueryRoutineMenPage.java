/*
 * Paged counterpart of the full person list: it targets ApiUrls.queryYsRoutineManListUrl and sends
 * the session company code plus page and limit. Gson parses the result field into a PersonInfo
 * list.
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

public class QueryRoutineMenPage extends BaseRequest<String,List<PersonInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.queryYsRoutineManListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("compcode", UserSession.getCompanyCode());
        // Two conditions are needed, page at index 0 and limit at index 1; both are forwarded as
        // strings without checks.
        params.put("page",conditions[0]);
        params.put("limit",conditions[1]);
    }

    @Override
    public List<PersonInfo> parseResult(JSONObject jsonObject) throws Exception {
        String resultStr=jsonObject.getString("result");
        return new Gson().fromJson(resultStr,new TypeToken<List<PersonInfo>>(){}.getType());
    }
}
