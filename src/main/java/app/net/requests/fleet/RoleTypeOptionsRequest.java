/*
 * Fetches text/value option pairs for a given role type. fillParams sends the role type from
 * strings[0] and the session account, and parseResponse parses the "result" string as a JSON array
 * and copies each element's TEXT and VALUE fields into a TextValue by hand.
 */
package app.net.requests.fleet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

/**
 * 按角色类型获取选项列表
 */
public class RoleTypeOptionsRequest extends BaseRequest<String,List<TextValue>> {
    @Override
    public String getPath() {
        return ApiUrls.getSpecialCompcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("roletype",strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject json) throws Exception {
        JSONArray jsonArray = new JSONArray(json.getString("result"));
        List<TextValue> textValues = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++){
            JSONObject unitObj = jsonArray.getJSONObject(i);
            TextValue textValue = new TextValue();
            // The upper-case keys are required. An element missing TEXT or VALUE makes getString
            // throw, so the whole parse fails instead of skipping that element.
            textValue.setText(unitObj.getString("TEXT"));
            textValue.setValue(unitObj.getString("VALUE"));
            textValues.add(textValue);
        }
        return textValues;
    }
}
