/*
 * Requests DateRangeRecord rows between a start date and an end date and decodes them from the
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
import cargo.model.DateRangeRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DateRangeListRequest extends BaseRequest<String, List<DateRangeRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.railSelectJgjzxUrl;
    }

    /**
     * Two arguments, start date then end date, sent as strings. Nothing here checks that the start
     * comes before the end.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("startdate", args[0]);
        params.put("enddate", args[1]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * The "result" string holds a JSON array. Gson turns it into DateRangeRecord objects, and
     * DateAdapter parses any Date fields.
     */
    @Override
    public List<DateRangeRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<DateRangeRecord>>() {}.getType());
    }
}
