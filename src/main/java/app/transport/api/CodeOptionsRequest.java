/*
 * Requests code options for two caller-given keys plus the session account, and maps each returned
 * entry to a TextValue pair. No request method is overridden here, so the base class decides it.
 */
package app.transport.api;

import app.core.UserSession;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CodeOptionsRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getDdBaseCodeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Needs at least two arguments: the first fills code_belong and the second code_other;
        // fewer throws ArrayIndexOutOfBoundsException.
        map.put("code_belong", objects[0]);
        map.put("code_other", objects[1]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResult(JSONObject json) throws Exception {
        // The result is a JSON array stored as a string, so it is parsed a second time; entries
        // keep server order, and an empty array gives an empty list. Each entry needs both "text"
        // and "value", or getString throws.
        JSONArray jsonArray = new JSONArray(json.getString("result"));

        List<TextValue> mList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            TextValue bean = new TextValue();
            bean.setText(jsonObject.getString("text"));
            bean.setValue(jsonObject.getString("value"));
            mList.add(bean);
        }

        return mList;
    }
}
