/*
 * Pages through month-card consumption details. Seven positional values become the query
 * parameters, and Gson parses the result field into a list of MonthCardDetail.
 */
package common.core.base.app.main.request.monthlycard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import common.core.lib.app.module.model.monthcard.MonthCardDetail;

/**
 * 月卡消费明细分页查询：页号、每页条数、月卡卡号、车牌、业务类型、开始与截止日期（空为不限）
 */
public class MonthCardCustomDetailRequest extends BaseRequest<String, List<MonthCardDetail>> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardCustomDetailUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // The values must come in this order: page, limit, mcno, truckno, biztype, starttime,
        // endtime. Fewer than seven raises ArrayIndexOutOfBoundsException.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("mcno", values[2]);
        params.put("truckno", values[3]);
        params.put("biztype", values[4]);
        params.put("starttime", values[5]);
        params.put("endtime", values[6]);
    }

    @Override
    public List<MonthCardDetail> parseResult(JSONObject json) throws Exception {
        // The anonymous TypeToken subclass keeps the List<MonthCardDetail> element type, which a
        // plain List.class would lose to erasure.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<MonthCardDetail>>() {
        }.getType());
    }
}
