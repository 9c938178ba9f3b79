/*
 * Fetches the account's bank entries and turns each into a TextValue for display and selection.
 * fillParams sends only the session account, and parseResponse reads the "result" field as a JSON
 * array string and maps its elements in order.
 */
package app.network.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import fleet.model.TextValue;

/**
 * 银行卡号列表
 */
public class BankListRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectBankInfoUrl;
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Only the logged-in account is sent; any strings the caller passes are ignored.
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject response) throws Exception {
        // "result" must hold a JSON array encoded as a string; a missing key or non-array text
        // throws JSONException out of parseResponse.
        JSONArray array = new JSONArray(response.getString("result"));
        List<TextValue> results = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            TextValue bankValue = new TextValue();
            // The label joins code and name with full-width parentheses, so codebank "X" and
            // bankname "Y" give "X（Y）", while the value keeps just "X".
            bankValue.setText((object.getString("codebank") + "（" + object.getString("bankname") + "）"));
            bankValue.setValue(object.getString("codebank"));
            results.add(bankValue);
        }
        return results;
    }

}
