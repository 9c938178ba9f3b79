/*
 * Requests CargoRecord2 rows for a client over a date range and decodes the list from the reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.CargoRecord2;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ClientScheduleRequest extends BaseRequest<String, List<CargoRecord2>> {
    @Override
    public String getUrl() {
        return ApiUrls.nharborOutGoodsbillUrl;
    }

    /**
     * Order matters here: args[0] becomes startdate and args[1] becomes enddate, so swapping them
     * swaps the range that is sent. args[2] is the client code.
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
     * The anonymous TypeToken subclass keeps the List<CargoRecord2> element type at runtime.
     * Without it, Gson would build generic maps instead of typed records.
     */
    @Override
    public List<CargoRecord2> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<CargoRecord2>>() {}.getType());
    }
}
