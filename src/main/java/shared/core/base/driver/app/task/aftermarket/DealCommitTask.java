/*
 * Posts one deal record as the single dealStr parameter. The same call returns either the scanned
 * user's lookup or the saved record.
 */
package shared.core.base.driver.app.task.aftermarket;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;

/**
 * 登记优惠成交（dealStr：成交记录的 JSON）。只带记录人和扫码所得用户时不登记，答复该用户名称与优惠类型；
 * 带单价时登记并答复存下的记录
 */
public class DealCommitTask extends BaseRequest<String, TbPreferentialDeal> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.addTbPreferentialDealUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Only the first value is read, and there must be at least one or the array access throws.
        params.put("dealStr", values[0]);
    }

    @Override
    public TbPreferentialDeal parseResult(JSONObject json) throws Exception {
        // getString gives the text of the result member, which Gson then maps onto the record by
        // field name.
        return new Gson().fromJson(json.getString("result"), TbPreferentialDeal.class);
    }
}
