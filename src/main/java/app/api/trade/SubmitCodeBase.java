package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import app.net.api.ApiUrls;

/**
 * Posts a code base record, passed whole as one string in query[0].
 */
public class SubmitCodeBase extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertNhCodeBaseInfoUrl;
    }


    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // toString() on a String changes nothing, but a null query[0] throws NullPointerException
        // here.
        model.put("codeBaseStr", query[0].toString());
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
