/*
 * Asks the server for a money total for the current company. Every parameter comes from session or
 * filter state, so the varargs are ignored, and the reply's "result" string is returned without
 * parsing.
 */
package f.n.a.b.a.s.b.wallet;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class WalletConfigRequest extends BaseRequest<String, String> {
    @Override
    public String getUrlPath() {
        return ApiUrls.sumAllMoneyUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... voidParam) {
        params.put("username", UserSession.getAccount());
        params.put("compcode", UserSession.getUserId());// 公司id
        // AppName is read from FilterState.getKeyword() when the parameters are built, so it
        // reflects whatever keyword is current at that moment.
        params.put("AppName", FilterState.getKeyword());
    }

    @Override
    public String parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        return result;
    }
}
