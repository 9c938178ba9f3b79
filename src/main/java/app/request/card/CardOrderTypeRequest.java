/*
 * Sends an id string and an order type to the server and returns the raw result field as text,
 * leaving any parsing to the caller.
 */
package app.request.card;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class CardOrderTypeRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod method() {
        // Overridden so this request is sent with GET.
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getExistOrderToPayNumUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Expects the id string first and the order type second; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("idstr", strings[0]);
        params.put("ordertype", strings[1]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
