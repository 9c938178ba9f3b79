/*
 * Pages through OrderRecord entries via GET, combining eight caller strings with the signed-in
 * user id from UserSession as invoiceowner, and decodes the result string with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.invoice.OrderRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 靠单列表
 */

public class InvoiceTakeQuery extends BaseRequest<String,List<OrderRecord>>{
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderMainListConfirmUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Expects eight strings: page, limit, setinvoiceownerstate, detailname, invoiceusername,
        // starttime, endtime, takebillidstate; invoiceowner comes from the session, so the
        // caller's array keeps no slot for it and index 7 is the last one read.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("setinvoiceownerstate", strings[2]);
        params.put("detailname", strings[3]);
        params.put("invoiceusername", strings[4]);
        params.put("starttime", strings[5]);
        params.put("endtime", strings[6]);
        params.put("invoiceowner", UserSession.getUserId());
        params.put("takebillidstate", strings[7]);
    }

    @Override
    public List<OrderRecord> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<OrderRecord>>(){}.getType());
    }
}
