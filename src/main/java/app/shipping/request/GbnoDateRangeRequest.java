/*
 * Requests GbnoListRecord rows filtered by date range, client code and gbno, and decodes them from
 * the reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.GbnoListRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GbnoDateRangeRequest extends BaseRequest<String, List<GbnoListRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.nharborConsignUrl;
    }

    /**
     * Four positional arguments: startdate, enddate, codeclient, gbno. For example ("s", "e",
     * "C1", "G9") sends codeclient=C1 and gbno=G9. Three arguments throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("startdate", args[0]);
        params.put("enddate", args[1]);
        params.put("codeclient", args[2]);
        params.put("gbno", args[3]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * The "result" text is decoded as a JSON list of GbnoListRecord, with DateAdapter handling
     * Date fields.
     */
    @Override
    public List<GbnoListRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<GbnoListRecord>>() {}.getType());
    }
}
