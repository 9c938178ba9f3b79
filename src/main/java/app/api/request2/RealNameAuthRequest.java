/*
 * Submits a real-name authentication record by POST to realNameAuthUrl. It takes five positional
 * string arguments and returns the result field unparsed.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class RealNameAuthRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.realNameAuthUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Arguments map in order to smrz, rzremark, rzuser, compt and compcode. Callers must pass
        // all five in that order, since index 4 is read unconditionally.
        params.put("smrz", args[0]);
        params.put("rzremark", args[1]);
        params.put("rzuser", args[2]);
        params.put("compt", args[3]);
        params.put("compcode", args[4]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
