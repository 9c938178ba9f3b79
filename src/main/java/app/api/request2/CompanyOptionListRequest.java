/*
 * Loads text/value options from getCodeJjgzUrl for the session's company. Each object of the
 * result array becomes an OptionItem in server order; unlike CompanyListRequest, no placeholder is
 * added.
 */
package app.api.request2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.model.item.OptionItem;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CompanyOptionListRequest extends BaseRequest<String,List<OptionItem>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getCodeJjgzUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // compcode is the session's user id; any passed args are ignored.
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<OptionItem> parseResponse(JSONObject jsonObject) throws Exception
    {
        JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
        List<OptionItem> data = new ArrayList<>();
        for(int i = 0;i<jsonArray.length();i++) {
            JSONObject temp = jsonArray.getJSONObject(i);
            OptionItem item = new OptionItem();
            // getString is strict: if any element lacks text or value, a JSONException aborts
            // parsing of the whole list.
            item.setText(temp.getString("text"));
            item.setValue(temp.getString("value"));
            data.add(item);
        }
        return data;
    }
}
