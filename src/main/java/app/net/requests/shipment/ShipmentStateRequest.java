/*
 * Changes a deal's state through one of two endpoints, picked by the FilterState keyword ("DRIVER"
 * or anything else). It sends the deal id, the new state, the session user as delcomp, an optional
 * remark and the account. parseResponse always returns null, so callers get no data from the
 * response body.
 */
package app.net.requests.shipment;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 修改货运状态
 */

public class ShipmentStateRequest extends BaseRequest<String,Void> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        String keyword = FilterState.getKeyword();
        if(keyword.equals("DRIVER")){
            return ApiUrls.updateJyDelStateUrl;
        }
        return ApiUrls.updateCargoJyDelStateUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        //货运单号
        params.put("jyid", strings[0]);
        //修改状态
        params.put("state", strings[1]);
        params.put("delcomp", UserSession.getUserId());
        // The remark is optional: ("7","3") sends no delremark, while ("7","3","late") adds
        // delremark=late.
        if(strings.length > 2){
            params.put("delremark", strings[2]);
        }
        params.put("username", UserSession.getAccount());
    }

    @Override
    public Void parseResponse(JSONObject json) throws Exception {
        return null;
    }
}
