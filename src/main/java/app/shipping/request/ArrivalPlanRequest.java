/*
 * Looks up arrival plans for one area, planned arrival time and vessel, and turns the server reply
 * into ArrivalRecord objects.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.ArrivalRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ArrivalPlanRequest extends BaseRequest<String, List<ArrivalRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.getVCtnSailDateVesselEnPlanArrivedTimeUrl;
    }

    /**
     * Arguments are positional: area, plan time, then vessel. Fewer than three throws
     * ArrayIndexOutOfBoundsException. AppName and username are read from shared static state on
     * each call, so they match the filter and login at the moment the request is built.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("area", args[0]);
        params.put("plan_arrived_time", args[1]);
        params.put("vessel_en", args[2]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * The list arrives as JSON text under "result". Gson decodes it with DateAdapter registered
     * for Date fields. A missing "result" key throws JSONException.
     */
    @Override
    public List<ArrivalRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<ArrivalRecord>>() {}.getType());
    }
}
