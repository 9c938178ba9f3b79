/*
 * Posts a confirmation for one order to the endpoint that updates the invoice owner state, sending
 * only the order id, and returns the result string.
 */
package app.api.ticket;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 确认订单接口
 */

public class OrderConfirm extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateSetInvoiceOwnerStateUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Only strings[0] is read; extra arguments are ignored and an empty array throws
        // ArrayIndexOutOfBoundsException.
        params.put("orderid", strings[0]);
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }


}
