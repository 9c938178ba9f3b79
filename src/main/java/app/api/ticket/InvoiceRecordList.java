/*
 * Requests selectable options from the invoice username endpoint with a GET call carrying no
 * parameters, then decodes the result string into SelectOption items with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.model.invoice.SelectOption;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 开票人列表
 */

public class InvoiceRecordList extends BaseRequest<String, List<SelectOption>> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectInvoiceUsernameUrl;
    }

    @Override
    public List<SelectOption> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<List<SelectOption>>() {
        }.getType());
    }


    /**
     * No parameters are added, so any strings the caller passes are dropped and every call sends
     * the same empty parameter set from this class.
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {

    }
}
