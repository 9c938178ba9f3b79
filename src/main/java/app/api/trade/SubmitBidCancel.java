package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts a bjid to agreeNhHpBjInfoAndRefuseOtherUrl; SubmitBidConfirm sends the same bjid to
 * agreeNhHpBjInfoUrl, so only the URL differs.
 */
public class SubmitBidCancel extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.agreeNhHpBjInfoAndRefuseOtherUrl;
    }


    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Only query[0] is read.
        model.put("bjid", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
