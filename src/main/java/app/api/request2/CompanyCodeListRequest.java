/*
 * Fetches CompanyCodeItem records for the logged-in user's company, sending UserSession's user id
 * as compcode. Gson deserializes the result string through a TypeToken so each element gets the
 * concrete item type.
 */
package app.api.request2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import fleet.model.CompanyCodeItem;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CompanyCodeListRequest extends BaseRequest<String,List<CompanyCodeItem>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getUserAptitudeInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // Arguments are ignored; both parameters come from the session.
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CompanyCodeItem> parseResponse(JSONObject jsonObject) throws Exception
    {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<CompanyCodeItem>>(){}.getType());
    }
}
