/*
 * Sends a caller-built deal string to the updateNhBoatDealInfoUrl endpoint as a POST, adding the
 * AppName and username values, and hands back the response's result text unchanged.
 */
package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class BoatsDealSubmitRequest extends BaseRequest<String,String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateNhBoatDealInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // args[0] must already be the serialized deal text; an empty args array throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        params.put("boatsDealStr", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
