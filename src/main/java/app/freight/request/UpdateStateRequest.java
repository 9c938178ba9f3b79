/*
 * Changes a deal's state by posting its id, the new state and the account to
 * updateDemandCarInfoStateUrl, and returns the response's result field as text.
 */
package app.freight.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 修改订单状态
 **/
public class UpdateStateRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateDemandCarInfoStateUrl;
    }

    /**
     * @param strings 0:id(订单Id) 1:state(状态)
     */
    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Both values are required in the order id then state. They are sent as given, so the code
        // does not check the state value.
        params.put("id", strings[0]);
        params.put("state", strings[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
