package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts one code_base value to deleteNhCodeBaseInfoUrl and returns the result text.
 */
public class SubmitCodeBaseQuery extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteNhCodeBaseInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // query[0] goes in unchanged, so a null value is not caught here.
        model.put("code_base", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
