/*
 * Requests figures for a type between two times from selectNhHyStatisticalUrl and decodes them
 * into CargoStatistic objects. The caller passes type, starttime and endtime in that order, and
 * the AppName and username values are added. The list comes as JSON text in result and is parsed
 * with DateAdapter for Date fields.
 */
package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.CargoStatistic;

public class TimeRangeListRequest extends BaseRequest<String, List<CargoStatistic>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhHyStatisticalUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // The values go from args[0] to args[2] unchanged, so the time strings must already be in
        // whatever form the endpoint accepts; fewer than three args throws
        // ArrayIndexOutOfBoundsException.
        params.put("type", args[0]);
        params.put("starttime", args[1]);
        params.put("endtime", args[2]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoStatistic> parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The anonymous TypeToken subclass is needed so the List element type is CargoStatistic
        // and not a generic map.
        return gson.fromJson(result, new TypeToken<List<CargoStatistic>>() {
        }.getType());
    }
}
