/*
 * Builds the highway-concession info request and parses its reply. fillParams takes the order
 * number and the in/out flag from the first two values and adds the signed-in account.
 * parseResponse maps the "result" field onto PortHighwayInfo.
 */
package common.app.core.driver.module.api.port;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import common.app.core.driver.module.model.port.PortHighwayInfo;

/**
 * 按订单号和进出标记查询高速优惠确认信息
 */
public class PortHighwayInfoApi extends BaseRequest<String, PortHighwayInfo> {

    @Override
    public String getUrl() {
        return ApiUrls.getGlyhInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Callers must pass at least two values, with the order number first and the in/out flag
        // second.
        params.put("orderno", values[0]);
        params.put("inout", values[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public PortHighwayInfo parseResponse(JSONObject json) throws Exception {
        return new Gson().fromJson(json.getString("result"), PortHighwayInfo.class);
    }
}
