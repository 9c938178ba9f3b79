/*
 * Loads cargo names for the session's company, taking compcode and username from UserSession. The
 * result field holds a JSON array as text, and only each element's cargoname is kept, in array
 * order.
 */
package app.api.request2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CargoNameListRequest extends BaseRequest<String,List<String>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getCargoCodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<String> parseResponse(JSONObject jsonObject) throws Exception
    {
        // The array arrives as a string, so it is parsed a second time. If any element lacks
        // cargoname, getString throws and no partial list is returned.
        JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
        List<String> data = new ArrayList<>();
        for(int i = 0;i<jsonArray.length();i++) {
            JSONObject temp = jsonArray.getJSONObject(i);
            data.add(temp.getString("cargoname"));
        }
        return data;
    }
}
