/*
 * Builds the option list for choosing a company. It sends the current company code and username,
 * then converts the JSON array text in "result" into TextValue pairs of short name (text) and code
 * (value), with one placeholder entry in front.
 */
package company;

import app.net.api.ApiUrls;
import fleet.model.TextValue;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyListRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.COMPANY_LIST;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        map.put("compcode", UserInfo.getCompanyCode());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public List<TextValue> parseResult(JSONObject object) throws Exception {
        // The list always holds one more entry than the array because of the placeholder: two
        // companies give three entries, and an empty array still returns the placeholder. A
        // missing COMPSHORTNAME or CODE_FYER in any element throws.
        JSONArray array = new JSONArray(object.getString("result"));
        List<TextValue> list = new ArrayList<>();
        // placeholder entry with an empty value goes first
        TextValue placeholder = new TextValue();
        placeholder.setText("--\u8bf7\u9009\u62e9--");
        placeholder.setValue("");
        list.add(placeholder);
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            TextValue option = new TextValue();
            option.setText(jsonObject.getString("COMPSHORTNAME"));
            option.setValue(jsonObject.getString("CODE_FYER"));
            list.add(option);
        }
        return list;
    }
}
