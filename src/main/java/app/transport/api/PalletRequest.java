/*
 * Sends a pallet id together with the session user id as company code and returns the server's
 * "result" string unchanged, so interpreting its content is up to the caller.
 */
package app.transport.api;

import app.core.UserSession;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class PalletRequest extends BaseRequest<String, String> {
    @Override
    public String getUrl() {
        return ApiUrls.getJyDealDealnoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        map.put("palletid", objects[0]);
        map.put("compcode", UserSession.getUserId());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
