/*
 * Posts one classign id with the session account to ApiUrls.confirmCargoYsClassignStateFyrEndUrl
 * and returns the response's "result" value as plain text.
 */
package app.order.request;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class ClassignCancelRequest extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.confirmCargoYsClassignStateFyrEndUrl;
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
