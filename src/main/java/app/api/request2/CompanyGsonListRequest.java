/*
 * Loads an option list from selectSfrListUrl for the session's company and lets Gson build
 * OptionItem objects straight from the result string. No manual mapping is done, so JSON keys bind
 * to OptionItem's fields by name.
 */
package app.api.request2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.model.item.OptionItem;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CompanyGsonListRequest extends BaseRequest<String,List<OptionItem>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.selectSfrListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // Request args are not used; compcode and username both come from UserSession.
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<OptionItem> parseResponse(JSONObject jsonObject) throws Exception
    {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<OptionItem>>(){}.getType());

    }
}
