/*
 * Sends pallet_type and the session account to getVehicleTeamInfoUrl, and returns the server's
 * "result" text unchanged.
 */
package app.entrust.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class PalletTypeUpdateRequest  extends BaseRequest<String,String> {
    /**
     * getMethod is not overridden here, so the method is whatever BaseRequest uses, unlike the
     * POST pallet requests.
     */
    @Override
    public String getUrl() {
        return ApiUrls.getVehicleTeamInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("pallet_type",args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
