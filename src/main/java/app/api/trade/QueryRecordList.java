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

/**
 * Fetches CargoStatistic rows for a statistic type over a start-to-end time range.
 */
public class QueryRecordList extends BaseRequest<String, List<CargoStatistic>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhCyStatisticalUrl;
    }

    /**
     * "type" -> 统计类型
     * "starttime" -> 开始时间
     * "endtime" -> 结束时间
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs type, starttime and endtime in that order; the times are sent exactly as passed.
        model.put("type", query[0]);
        model.put("starttime", query[1]);
        model.put("endtime", query[2]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoStatistic> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        // Date fields inside CargoStatistic are read through DateAdapter rather than Gson's
        // default date handling.
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        List<CargoStatistic> arrayList = gson.fromJson(data, new TypeToken<List<CargoStatistic>>(){}.getType());
        return arrayList;
    }
}
