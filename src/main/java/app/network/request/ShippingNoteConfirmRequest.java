/*
 * Posts a shippingnotenumber and a confirmflag to confirmShippingNoteUrl, with the session's user
 * id as compcode and the username, and returns the result text.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class ShippingNoteConfirmRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.confirmShippingNoteUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // The note number and flag are args[0] and args[1], sent as given; fewer than two args
        // throws ArrayIndexOutOfBoundsException.
        params.put("shippingnotenumber", args[0]);
        params.put("confirmflag", args[1]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
