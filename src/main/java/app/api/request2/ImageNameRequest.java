/*
 * Looks up an image by the name in args[0] and returns the response's result field as a raw
 * string, leaving its interpretation to the caller.
 */
package app.api.request2;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class ImageNameRequest extends BaseRequest<String, String>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getImageByNameUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // The key is the mixed-case imageName, unlike the lower-case keys of the other requests
        // here.
        params.put("imageName", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }
}
