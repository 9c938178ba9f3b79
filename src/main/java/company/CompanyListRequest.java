package company;

import app.net.api.ApiUrls;
import app.api.model.common.Option;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Call arguments are ignored. The company code and user name both come from UserInfo.
 */
public class CompanyListRequest extends BaseRequest<String, List<Option>> {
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
    public List<Option> parseResult(JSONObject object) throws Exception {
        JSONArray array = new JSONArray(object.getString("result"));
        List<Option> list = new ArrayList<>();
        // placeholder entry with an empty value goes first
        Option placeholder = new Option();
        // Index 0 is always this placeholder, never a company. The list always has one more entry
        // than the response array, e.g. 3 companies give 4 options.
        placeholder.setName("--\u8bf7\u9009\u62e9--");
        placeholder.setValue("");
        list.add(placeholder);
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            Option option = new Option();
            // Both keys are required. One missing entry throws JSONException and no list is
            // returned.
            option.setName(jsonObject.getString("COMPSHORTNAME"));
            option.setValue(jsonObject.getString("CODE_FYER"));
            list.add(option);
        }
        return list;
    }
}
