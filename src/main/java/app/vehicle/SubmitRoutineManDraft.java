/*
 * Posts an edited PersonInfo to ApiUrls.updateYsRoutineManInfoUrl. The object becomes JSON in
 * ysroutinemanStr, the session account is added as username, and the reply's result field comes
 * back as a string.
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
 * 日常车险驾驶员修改
 */

public class SubmitRoutineManDraft extends BaseRequest<Object,String> {
    @Override
    public void fillParams(Map<String, String> params, Object... conditions) {
        // The params are identical to the person insert and delete requests, so which operation
        // runs depends only on the endpoint that getApiPath returns.
        params.put("ysroutinemanStr", new GsonBuilder().create().toJson((PersonInfo) conditions[0]));
        params.put("username",UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.updateYsRoutineManInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return resultStr;
    }
}
