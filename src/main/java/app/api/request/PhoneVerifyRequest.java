/*
 * POSTs a phone number, verification code and username to the verification-code check endpoint and
 * returns the server's "result" string unchanged.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.res.network.builder.RequestMethod;

public class PhoneVerifyRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.checkVercodeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // All three values come from the caller in this order, so unlike PasswordRequest the
        // username is not read from the session.
        map.put("phone", params[0]);
        map.put("vercode", params[1]);
        map.put("username", params[2]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
