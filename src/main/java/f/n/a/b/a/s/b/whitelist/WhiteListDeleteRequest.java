/*
 * POSTs the numeric id of a whitelist entry with the session account and returns the server's
 * "result" string.
 */
package f.n.a.b.a.s.b.whitelist;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class WhiteListDeleteRequest extends BaseRequest<Integer, String> {
    @Override
    public String getUrlPath() {
        return ApiUrls.deleteWhiteListVehicleUrl;
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void buildParams(Map<String, String> params, Integer... value) {
        // value[0] must be non-null, since toString on a null Integer throws NullPointerException;
        // the id goes out in decimal, so 42 becomes "42".
        params.put("id", value[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        return result;
    }
}
