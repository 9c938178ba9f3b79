/*
 * POSTs a pallet_id with the session account to deleteHpPalletMainInfoUrl, and returns the
 * server's "result" text unchanged.
 */
package app.entrust.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class PalletIdRequest extends BaseRequest<String,String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteHpPalletMainInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // pallet_id is taken as a string here, while the read requests take an Integer and convert
        // it.
        params.put("pallet_id", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
