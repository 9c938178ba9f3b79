/*
 * Places a single month-card order for one vehicle and parses the result field into WxPayParams,
 * whose order id and prepay id PayClickListener then stores.
 */
package common.core.base.app.main.request.monthlycard;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import common.core.base.app.main.model.pay.WxPayParams;

/**
 * 月卡下单：车牌、车牌颜色、张数；结果为微信支付参数，其 orderid 为订单号
 */
public class MonthCardOrderRequest extends BaseRequest<String, WxPayParams> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardOrderUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // The order matches PayClickListener: plate, plate color, count. For example, "3" orders
        // three cards.
        params.put("truckno", values[0]);
        params.put("platecolor", values[1]);
        params.put("count", values[2]);
    }

    @Override
    public WxPayParams parseResult(JSONObject json) throws Exception {
        return new Gson().fromJson(json.getString("result"), WxPayParams.class);
    }
}
