/*
 * Issues a GET with no parameters and hands back the "result" string of the response, leaving its
 * meaning to the caller.
 */
package app.transport.api;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

import java.util.Map;

import org.json.JSONObject;

public class StatusRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getIsBusyInfoUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }

    /**
     * No parameters are added, so any arguments passed in have no effect on the request.
     */
    @Override
    public void putParams(Map<String, String> map, String... objects) {

    }
}
