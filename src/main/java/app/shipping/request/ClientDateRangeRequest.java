/*
 * Requests ClientTaskRecord rows for one client code between a start date and an end date, and
 * decodes them from the reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.ClientTaskRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ClientDateRangeRequest extends BaseRequest<String, List<ClientTaskRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.nharborInvoiceUrl;
    }

    /**
     * Three arguments: start date, end date, then client code. The dates go to the server
     * unchanged as strings, so the caller must already have them in the form the endpoint accepts.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("startdate", args[0]);
        params.put("enddate", args[1]);
        params.put("codeclient", args[2]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * The text under "result" is parsed as a JSON array of ClientTaskRecord, with DateAdapter
     * handling Date fields.
     */
    @Override
    public List<ClientTaskRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<ClientTaskRecord>>() {}.getType());
    }
}
