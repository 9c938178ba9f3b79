/*
 * Posts an invoice owner assignment for one order and hands back the server's result string as is.
 */
package app.api.ticket;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 指定订单的开票方
 */

public class InvoiceOwnerUpdate extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateInvoiceOwnerUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Argument order matters: strings[0] is the invoiceowner value and strings[1] the orderid,
        // so swapping them sends each value under the wrong key.
        params.put("invoiceowner", strings[0]);
        params.put("orderid", strings[1]);
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
