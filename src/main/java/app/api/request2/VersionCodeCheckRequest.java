/*
 * Posts a verification code to mobileAuthUrl with the session account and returns the server's
 * result string for the caller to interpret.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class VersionCodeCheckRequest extends BaseRequest<String,String>
{
    @Override
    public RequestMethod getMethod()
    {
        return RequestMethod.POST;
    }

    @Override
    public String getPath()
    {
        return ApiUrls.mobileAuthUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // Only args[0] is read; extra arguments are ignored, and an empty array throws.
        params.put("vercode", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }
}
