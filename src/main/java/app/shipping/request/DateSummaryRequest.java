/*
 * Requests DateSummaryRecord rows for a start and end date and decodes the summary list from the
 * reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.DateSummaryRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DateSummaryRequest extends BaseRequest<String, List<DateSummaryRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.dateSummaryUrl;
    }

    /**
     * Needs exactly the two dates, start first. Extra arguments are ignored. The keyword and
     * account are appended after the dates, from shared state.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("startdate", args[0]);
        params.put("enddate", args[1]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * Gson decodes the JSON text under "result" into DateSummaryRecord objects, with DateAdapter
     * registered for Date fields.
     */
    @Override
    public List<DateSummaryRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<DateSummaryRecord>>() {}.getType());
    }
}
