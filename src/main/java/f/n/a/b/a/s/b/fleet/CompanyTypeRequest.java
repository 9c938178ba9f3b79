/*
 * Fetches companies of a given type and turns them into text/value pairs for a selection list.
 * buildParams takes two strings, type then company name, and adds the session province and
 * account. parseResult reads the "result" string as a JSON array.
 */
package f.n.a.b.a.s.b.fleet;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyTypeRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrlPath() {
        return ApiUrls.getValidRmCompListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... type) {
        // type must hold at least two elements: index 0 is the company type and index 1 the
        // company name. Fewer throws ArrayIndexOutOfBoundsException.
        params.put("comptype", type[0]); //类型
        params.put("compt", type[1]); // 公司名称
        params.put("cityport", UserSession.getProvince());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject resultJson) throws Exception {
        // The "result" field is a string that holds JSON, so it is parsed a second time here; a
        // missing key throws JSONException.
        JSONArray resultArr = new JSONArray(resultJson.getString("result"));
        List<TextValue> entities = new ArrayList<>();
        TextValue entity;
        // A placeholder entry with an empty value always comes first, so an empty array gives a
        // one-item list and three companies give four items.
        entity = new TextValue();
        entity.setText("--请选择--");
        entity.setValue("");
        entities.add(entity);
        for (int i = 0; i < resultArr.length(); i++) {
            entity = new TextValue();
            JSONObject result = resultArr.getJSONObject(i);
            // optString gives an empty string when compname or compcode is absent, rather than
            // throwing.
            entity.setText(result.optString("compname"));
            entity.setValue(result.optString("compcode"));
            entities.add(entity);
        }
        return entities;
    }
}
