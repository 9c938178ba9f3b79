/*
 * Asks the server for a free code within a code base: args[0] and args[1] are sent as code_base
 * and code_belong. The response's result string is returned unchanged.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CodeBaseRequest extends BaseRequest<String,String>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getFreeCodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // At least two args are required; with fewer, index 1 throws
        // ArrayIndexOutOfBoundsException.
        params.put("code_base", args[0]);
        params.put("code_belong", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }
}
