package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts a new state for one record id to updateNhBoatDealStateUrl.
 */
public class SubmitStateUpdate extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateNhBoatDealStateUrl;
    }


    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs id then state; toString() leaves a String unchanged but throws
        // NullPointerException if either value is null.
        model.put("id", query[0].toString());
        model.put("state", query[1].toString());
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
