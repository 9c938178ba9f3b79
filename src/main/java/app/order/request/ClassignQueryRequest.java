/*
 * Posts a classign id and the session account to ApiUrls.deleteYsClassignInfoByIdUrl and returns
 * the response's "result" text unchanged.
 */
package app.order.request;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class ClassignQueryRequest extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteYsClassignInfoByIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... inputs) {
        params.put("classign_id", inputs[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject data) throws Exception {
        return data.getString("result");
    }
}
