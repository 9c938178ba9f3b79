/*
 * Changes the session user's password by posting the old and new passwords to
 * updateUserPassWordUrl. The server's result field is handed back as a plain string.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class PasswordChangeRequest extends BaseRequest<String, String>
{
    @Override
    public RequestMethod getMethod()
    {
        return RequestMethod.POST;
    }

    @Override
    public String getPath()
    {
        return ApiUrls.updateUserPassWordUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // args[0] must be the old password and args[1] the new one. Nothing here checks them, so
        // swapped values are sent as given.
        params.put("oldpassword", args[0]);
        params.put("newpassword", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }
}
