package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts one mb_id to deleteHetongMbUrl and returns the result text.
 */
public class SubmitMbId extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteHetongMbUrl;
    }


    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // A null query[0] throws NullPointerException at toString(), before AppName and username
        // are added.
        model.put("mb_id", query[0].toString());
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
