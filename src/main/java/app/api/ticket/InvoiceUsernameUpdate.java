/*
 * Posts the assignment of an invoice username to a single order detail and returns the server's
 * result string without parsing it further.
 */
package app.api.ticket;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 开票人分配
 */

public class InvoiceUsernameUpdate extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateOrderUsernameUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // strings[0] is the username and strings[1] the orderdetailid; the key here is
        // orderdetailid, not orderid as in the owner update.
        params.put("invoiceusername", strings[0]);
        params.put("orderdetailid", strings[1]);
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
