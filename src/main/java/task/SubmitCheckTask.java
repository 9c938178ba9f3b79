/*
 * Converts a SettlementDetail and a second object to JSON and posts them, with the session
 * account, to ApiUrls.addBillInfoUrl. It returns the result field as a string.
 */
package task;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.settlement.SettlementDetail;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitCheckTask extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> params, Object... values) {
        // values[0] must be a SettlementDetail or the cast throws ClassCastException. values[1]
        // may be any object Gson serializes; a List, for example, becomes JSON array text.
        SettlementDetail sd = (SettlementDetail) values[0];
        params.put("zdstr", new GsonBuilder().create().toJson(sd));
        params.put("ysidstr", new Gson().toJson(values[1]));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.addBillInfoUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
