/*
 * Posts an Integer id as zdid, with the session account, to ApiUrls.deleteBillInfoByIdUrl and
 * returns the result field as a plain string.
 */
package task;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ZdStatusTask extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.deleteBillInfoByIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... values) {
        // Only values[0] is read, and it must be non-null. toString gives its decimal text, so 15
        // becomes "15".
        params.put("zdid", values[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
