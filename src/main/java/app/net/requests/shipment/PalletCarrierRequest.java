/*
 * Posts a pallet id with the current carrier's unit code and account to
 * ApiUrls.addJyDealByPalletCodeUrl, returning the server's raw "result" string.
 */
package app.net.requests.shipment;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class PalletCarrierRequest extends BaseRequest<Integer,String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.addJyDealByPalletCodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... ids) {
        // The Integer id is sent as its decimal text, so 42 becomes "42". A null or absent first
        // argument throws before any parameter is added.
        params.put("pallet_id", ids[0].toString());
        //承运商 单位代码
        params.put("code_carrier", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }

}
