/*
 * Requests one page of deal records and parses the result member into a list. There is no
 * getMethod override here, so the method is whatever BaseRequest uses.
 */
package shared.core.base.driver.app.task.aftermarket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;

/**
 * 优惠成交记录分页查询：页号、每页条数、用户名、开始与截止时间（空为不限）
 */
public class DealListTask extends BaseRequest<String, List<TbPreferentialDeal>> {

    @Override
    public String getPath() {
        return ApiUrls.tbPreferentialDealListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Values are by position: page, limit, username, starttime, endtime. Fewer than five
        // values throws.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("username", values[2]);
        params.put("starttime", values[3]);
        params.put("endtime", values[4]);
    }

    @Override
    public List<TbPreferentialDeal> parseResult(JSONObject json) throws Exception {
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // TbPreferentialDeal objects rather than maps.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<TbPreferentialDeal>>() {
        }.getType());
    }
}
