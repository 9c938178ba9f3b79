/*
 * Posts a deal id, a target state and a remark, together with the logged-in account, to
 * ApiUrls.confirmJyDealUrl and returns the raw "result" string.
 */
package app.net.requests.shipment;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class DealRemarkRequest extends BaseRequest<String,String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.confirmJyDealUrl;
    }

    /**
     * The arguments are read in the order deal_id, state, delremark. All three are required,
     * unlike the state-change request, where the remark is optional.
     */
    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        //货运单号
        params.put("deal_id", strings[0]);
        //修改状态
        params.put("state", strings[1]);
        //备注
        params.put("delremark", strings[2]);
        //登录名
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
