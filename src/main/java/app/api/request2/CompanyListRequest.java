/*
 * Builds a selection list of companies related to the company code in args[0]. Each element of the
 * result array becomes an item with fullname as visible text and lb_comp_code as value, after a
 * leading placeholder.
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

public class CompanyListRequest extends BaseRequest<String,List<OptionItem>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getAllRelationAuditClientUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        params.put("companycode", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<OptionItem> parseResponse(JSONObject jsonObject) throws Exception
    {

        JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
        List<OptionItem> data = new ArrayList<>();

        // Placeholder entry shown first, with an empty value
        OptionItem option = new OptionItem();
        // Example: a result listing two companies yields three items, with this placeholder at
        // index 0. Its empty value lets callers tell "no choice" apart from a real company code.
        option.setText("--请选择--");
        option.setValue("");
        data.add(option);

        for(int i = 0;i<jsonArray.length();i++) {
            JSONObject temp = jsonArray.getJSONObject(i);
            OptionItem item = new OptionItem();
            // optString returns an empty string for a missing key instead of throwing, so an
            // incomplete element still produces an item, with blank text or value.
            item.setText(temp.optString("fullname"));
            item.setValue(temp.optString("lb_comp_code"));
            data.add(item);
        }

        return data;
    }
}
