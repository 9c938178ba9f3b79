/*
 * Fetches the registration info of the company whose code is args[0] and returns it as a
 * CompanyInfo, deserialized by Gson from the result string.
 */
package app.api.request2;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.data.model.CompanyInfo;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CompanyInfoRequest extends BaseRequest<String, CompanyInfo>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getRegisterInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // An empty args array throws ArrayIndexOutOfBoundsException here.
        params.put("compcode", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CompanyInfo parseResponse(JSONObject jsonObject) throws Exception
    {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,CompanyInfo.class);
    }
}
