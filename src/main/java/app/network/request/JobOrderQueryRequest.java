/*
 * Posts one jobordernumber with the username to deleteJobOrderInfoUrl and returns the response's
 * result text unchanged.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class JobOrderQueryRequest extends BaseRequest<String,String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteJobOrderInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // The order number is args[0]; an empty args array throws ArrayIndexOutOfBoundsException.
        params.put("jobordernumber", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
