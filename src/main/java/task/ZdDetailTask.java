/*
 * Posts an Integer id as zdid, with the session account, to ApiUrls.confirmBillByIdUrl and returns
 * the result field as a string.
 */
package task;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ZdDetailTask extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.confirmBillByIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... values) {
        // values[0] must be non-null because toString() is called on it; for example, 42 is sent
        // as the text "42".
        params.put("zdid", values[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
