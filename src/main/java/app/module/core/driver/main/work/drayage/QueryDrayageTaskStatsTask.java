/*
 * Describes a GET request for a page of drayage task statistics, filtered by fleet code, driver
 * code and time. The reply's "result" string is parsed by Gson into a list of DrayageTaskStat.
 */
package app.module.core.driver.main.work.drayage;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import core.road.app.driver.module.model.drayagetask.DrayageTaskStat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 短倒任务统计（按天计数）：页码、每页条数、车队编码、司机编码、日期
 */
public class QueryDrayageTaskStatsTask extends BaseRequest<String, List<DrayageTaskStat>> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectDdTaskStatisticsUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Positional parameters are page, limit, carriercompcode, drivercode, time. The fourth is
        // a driver code here, where the detail query takes a plate. Fewer than five throws.
        map.put("page", objects[0]);
        map.put("limit", objects[1]);
        map.put("carriercompcode", objects[2]);
        map.put("drivercode", objects[3]);
        map.put("time", objects[4]);
    }

    @Override
    public List<DrayageTaskStat> parseResult(JSONObject json) throws Exception {
        // An empty JSON array in "result" yields an empty list; a missing "result" makes getString
        // throw.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<DrayageTaskStat>>() {
        }.getType());
    }
}
