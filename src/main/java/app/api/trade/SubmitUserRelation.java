package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts a user relation record given as a single string.
 */
public class SubmitUserRelation extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertUserRelNhUrl;
    }


    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Only query[0] is read; further values are ignored.
        model.put("userrelStr", query[0]);
        // AppName and username come from global state when the params are built, not from the
        // caller.
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
