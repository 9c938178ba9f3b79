/*
 * Requests a list of plain values scoped to the session's user id and account, and wraps each
 * array element in a TextValue whose text and value are the same string. The request method is
 * inherited from BaseRequest.
 */
package app.net.cargo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserSession;
import fleet.model.TextValue;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class CompanyListQuery extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getOrderTruckNoListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("comp_code", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject json) throws Exception {
        JSONArray array = new JSONArray(json.getString("result"));
        List<TextValue> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            TextValue textValue = new TextValue();
            // Text and value share one string, so a selection yields the displayed entry itself;
            // an empty result array gives an empty list.
            textValue.setText(array.get(i).toString());
            textValue.setValue(array.get(i).toString());
            list.add(textValue);
        }

        return list;
    }
}
