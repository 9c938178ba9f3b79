/*
 * Fetches selectable options with a GET request that sends no parameters and decodes the result
 * string into SelectOption entries.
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
 * 查询业务员列表
 */

public class InvoiceOwnerList extends BaseRequest<String, List<SelectOption>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectInvoiceOwnerUrl;
    }

    @Override
    public List<SelectOption> parseResponse(JSONObject json) throws Exception {
        // getString throws a JSONException when the response has no result key, so that failure
        // reaches the caller of parseResponse.
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<List<SelectOption>>() {
        }.getType());
    }

    /**
     * No parameters are added, so any strings passed in are ignored.
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {

    }
}
