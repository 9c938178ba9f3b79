/*
 * Fetches a page of rows for one take-bill id and parses the result string into one Bill object
 * with Gson, not into a list.
 */
package app.api.ticket;

import com.google.gson.Gson;

import app.model.invoice.Bill;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 单证组-取单明细列表
 */
public class TakeBillDetailQuery extends BaseRequest<String, Bill> {
    /**
     * getMethod is not overridden, so the base class default method is used.
     */
    @Override
    public String getUrl() {
        return ApiUrls.getBillDetailUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("page", params[0]);
        paramsMap.put("limit", params[1]);
        paramsMap.put("takebillid", params[2]);
    }

    @Override
    public Bill parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        Bill result = gson.fromJson(json, Bill.class);
        return result;
    }
}
