/*
 * Loads text/value options for a code group, sending args[0] and args[1] as code_belong and
 * code_other. Each object in the result array becomes an OptionItem holding its text and value
 * fields, in server order.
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

public class CodeOptionListRequest extends BaseRequest<String,List<OptionItem>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getBaseCodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // Both args are read unconditionally, so callers must pass two.
        params.put("code_belong", args[0]);
        params.put("code_other", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<OptionItem> parseResponse(JSONObject jsonObject) throws Exception
    {
        // result carries the array as a string, so it is parsed again. A missing text or value key
        // in any element throws, and the whole list is lost.
        JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
        List<OptionItem> data = new ArrayList<>();
        for(int i = 0;i<jsonArray.length();i++) {
            JSONObject temp = jsonArray.getJSONObject(i);
            OptionItem option = new OptionItem();
            option.setText(temp.getString("text"));
            option.setValue(temp.getString("value"));
            data.add(option);
        }
        return data;
    }
}
