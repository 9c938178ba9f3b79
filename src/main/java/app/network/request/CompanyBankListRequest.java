/*
 * Fetches a list of TextValue entries for the session's company code and account, and Gson maps
 * the "result" JSON string straight into TextValue objects.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

public class CompanyBankListRequest extends BaseRequest<String, List<TextValue>> {
    @Override
    public String getUrl() {
        return ApiUrls.getBlnoListForBillUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // The anonymous TypeToken subclass keeps the generic List<TextValue> type at runtime, so
        // Gson builds TextValue elements rather than generic maps.
        return new Gson().fromJson(result, new TypeToken<List<TextValue>>() {
        }.getType());
    }

}
