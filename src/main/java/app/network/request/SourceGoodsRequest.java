/*
 * Posts a sourcegoodsid with the session's user id as compcode and the username to
 * scrambleShippingNoteUrl and returns the result text.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class SourceGoodsRequest extends BaseRequest<String,String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.scrambleShippingNoteUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Only args[0] is read; an empty args array throws ArrayIndexOutOfBoundsException.
        params.put("sourcegoodsid", args[0]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
