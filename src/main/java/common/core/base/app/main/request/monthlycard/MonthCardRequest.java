/*
 * Fetches month-card info with no parameters and returns the result field, reparsed as a
 * JSONObject, for MonthCardLoadCallback.
 */
package common.core.base.app.main.request.monthlycard;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

/**
 * 月卡信息：结果含 price（单价，元/张）、phone（客服电话）、agreementurl（服务协议地址）
 */
public class MonthCardRequest extends BaseRequest<String, JSONObject> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
    }

    @Override
    public JSONObject parseResult(JSONObject json) throws Exception {
        // Reparsing the string form lets a result sent as quoted JSON text work the same as a
        // nested object.
        return new JSONObject(json.getString("result"));
    }
}
