/*
 * Retrieves the detail record of one company: the code in args[0] is sent as compcode with the
 * session account. Gson maps the result string onto a CompanyDetail.
 */
package app.api.request2;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.data.model.CompanyDetail;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CompanyDetailRequest extends BaseRequest<String, CompanyDetail>
{

    @Override
    public String getPath()
    {
        return ApiUrls.getCompanyDetailUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // toString on a String returns the same text. A null args[0] throws NullPointerException
        // here rather than sending an empty code.
        params.put("compcode", args[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CompanyDetail parseResponse(JSONObject jsonObject) throws Exception
    {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        CompanyDetail s = gson.fromJson(result, CompanyDetail.class);
        return s;
    }
}
