/*
 * Month card info request: it sends userid and cardtype and returns the result field, itself a
 * JSON string, parsed into a JSONObject.
 */
package shared.transport.android.app.driver.task.monthcard;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

/**
 * 购买月卡所需信息（参数：用户、卡类型）：结果含 price（单价，元/月）、phone（客服电话）
 */
public class VehicleInfoTask extends BaseRequest<String, JSONObject> {

    @Override
    public String getPath() {
        return ApiUrls.monthCardInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // A null user id is simply left out, while values[1] is sent even when null; both indexes
        // must exist in the array.
        if (values[0] != null) {
            params.put("userid", values[0]);
        }
        params.put("cardtype", values[1]);
    }

    @Override
    public JSONObject parseResult(JSONObject json) throws Exception {
        return new JSONObject(json.getString("result"));
    }
}
