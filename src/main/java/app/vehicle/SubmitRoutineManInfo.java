/*
 * Submits a new PersonInfo by POST to ApiUrls.insertYsRoutineManInfoUrl, serialized under
 * ysroutinemanStr with the session account as username. The result field is returned as text for
 * the caller to interpret.
 */
package app.vehicle;

import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.vehicle.insurance.PersonInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * 驾驶员增加
 */

public class SubmitRoutineManInfo extends BaseRequest<Object,String> {
    @Override
    public void fillParams(Map<String, String> params,Object... conditions) {
        // Casting conditions[0] means an empty conditions array throws
        // ArrayIndexOutOfBoundsException, and a non-PersonInfo throws ClassCastException.
        params.put("ysroutinemanStr",new GsonBuilder().create().toJson((PersonInfo)conditions[0]));
        params.put("username",UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.insertYsRoutineManInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return resultStr;
    }
}
