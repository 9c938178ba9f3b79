/*
 * Pages through order detail records with a GET query filtered by detail name, invoice state and a
 * start and end time, then maps the result string to OrderDetail objects with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.model.ticket.OrderDetail;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 开票查询列表信息查询
 */

public class InvoiceDetailList extends BaseRequest<String, List<OrderDetail>> {
    @Override

    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectOrderTicketMainListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Expects six strings in order: page, limit, detailname, invoicestate, starttime, endtime;
        // unlike several sibling queries it adds nothing from UserSession.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("detailname", strings[2]);
        params.put("invoicestate", strings[3]);
        params.put("starttime", strings[4]);
        params.put("endtime", strings[5]);
    }

    @Override
    public List<OrderDetail> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds OrderDetail instances rather than maps.
        return gson.fromJson(result, new TypeToken<List<OrderDetail>>() {
        }.getType());
    }
}
