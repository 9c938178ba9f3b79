package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts a new state for one bjid to deleteOrRefuseNhBjInfoUrl.
 */
public class SubmitBidState extends BaseRequest<String, String> {
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteOrRefuseNhBjInfoUrl;
    }


    /**
     * "bjid" -> 报价id
     * "state" -> 要修改的状态
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs two values, bjid then state; with only one value the state lookup throws
        // ArrayIndexOutOfBoundsException. The state value is sent unchecked.
        model.put("bjid", query[0]);
        model.put("state", query[1]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
