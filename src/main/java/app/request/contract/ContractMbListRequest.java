/*
 * Loads the list owned by the current session id and maps each element of the response's result
 * string to a PaymentRecord through Gson. The endpoint is picked by whether FilterState's keyword
 * is DRIVER.
 */
package app.request.contract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.model.contract.PaymentRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * @comment 获取合同模板列表
 */

public class ContractMbListRequest extends BaseRequest<String, List<PaymentRecord>> {

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.getJyHetongMbListUrl;
        } else {
            return ApiUrls.getCargoJyHetongMbListUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // The values argument is ignored; the owner is always the session id from UserSession,
        // sent with the account name.
        params.put("mbowner", UserSession.getId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<PaymentRecord> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        // The TypeToken subclass carries the element type, so Gson creates PaymentRecord objects
        // instead of generic maps.
        Type type = new TypeToken<List<PaymentRecord>>(){}.getType();
        List<PaymentRecord> list = gson.fromJson(result, type);
        return list;
    }

}
