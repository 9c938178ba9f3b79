/*
 * Posts a login name, password and verification code to resetPassWordUrl and returns the result
 * string without parsing it.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class LoginRequest extends BaseRequest<String, String>
{
    @Override
    public RequestMethod getMethod()
    {
        return RequestMethod.POST;
    }

    @Override
    public String getPath()
    {
        return ApiUrls.resetPassWordUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // The args order is fixed: login name, password, verification code. All three are
        // required, and the current session's account goes alongside as username.
        params.put("loginname", args[0]);
        params.put("pwd", args[1]);
        params.put("vercode", args[2]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }
}
