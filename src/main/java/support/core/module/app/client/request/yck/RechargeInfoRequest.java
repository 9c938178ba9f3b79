/*
 * Sends a POST with no parameters for the recharge screen info and parses the JSON text in the
 * response's result field into a JSONObject.
 */
package support.core.module.app.client.request.yck;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 预存款充值页信息：结果含 balance（余额，元）、phone（客服热线）、explain（须知条目）、agreementurl（服务协议地址）
 */
public class RechargeInfoRequest extends BaseRequest<String, JSONObject> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.yckRechargeInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
    }

    @Override
    public JSONObject parseResponse(JSONObject json) throws Exception {
        // result holds JSON as a string, so it is parsed a second time; a result that is not an
        // object makes the constructor throw JSONException.
        return new JSONObject(json.getString("result"));
    }
}
