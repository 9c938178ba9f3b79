/*
 * POSTs a pallet_id and a palletstatus, both given by the caller as strings, to
 * updateHpPalletMainStateUrl, and returns the "result" text.
 */
package app.entrust.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class PalletStatusUpdateRequest  extends BaseRequest<String,String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateHpPalletMainStateUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("pallet_id",args[0]);
        // palletstatus is sent as given, with no check on its value, so the caller must pass a
        // value the server accepts.
        params.put("palletstatus",args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
