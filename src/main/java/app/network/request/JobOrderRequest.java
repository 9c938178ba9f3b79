/*
 * Posts a jobordernumber and an identitydocumentnumber to confrimIdentityByJobOrderUrl and returns
 * the result text. It adds no username, so nothing from UserSession goes into the request.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class JobOrderRequest extends BaseRequest<String,String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.confrimIdentityByJobOrderUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Both values come from the caller in order; fewer than two args throws
        // ArrayIndexOutOfBoundsException.
        params.put("jobordernumber", args[0]);
        params.put("identitydocumentnumber", args[1]);
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
