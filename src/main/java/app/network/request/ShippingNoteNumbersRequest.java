/*
 * Posts a set of shipping note numbers for validation and returns the server's "result" string as
 * it is.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ShippingNoteNumbersRequest extends BaseRequest<String, String> {
    @Override
    public String getUrl() {
        return ApiUrls.validCtnNumberUrl;
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // All the numbers travel in one value taken from the first argument; the caller must join
        // them beforehand, because no splitting or encoding happens here.
        params.put("shippingnotenumbers", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {

        return response.getString("result");
    }

}
