/*
 * POSTs a password reset made of the caller's login name, new password and verification code, plus
 * the current session account as username. It returns the server's "result" string unchanged.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.core.UserSession;
import app.res.network.builder.RequestMethod;

public class PasswordRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.resetPasswordUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // The caller passes the login name, password and verification code in that order.
        map.put("loginname", params[0]);
        map.put("pwd", params[1]);
        map.put("vercode", params[2]);
        // The username is read from UserSession at send time, not from params, so it follows
        // whoever is logged in.
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
