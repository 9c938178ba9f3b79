/*
 * Posts a new login phone number with its verification code to updateLoginPhoneUrl and returns the
 * result string as is.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class PhoneVerifyRequest extends BaseRequest<String, String>
{
    @Override
    public RequestMethod getMethod()
    {
        return RequestMethod.POST;
    }

    @Override
    public String getPath()
    {
        return ApiUrls.updateLoginPhoneUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // args[0] is the phone and args[1] the verification code; both must be present, or
        // indexing throws.
        params.put("phone", args[0]);
        params.put("vercode", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }

}
