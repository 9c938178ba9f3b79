/*
 * Posts an id to the aux white info delete endpoint and returns the server's result field as text.
 */
package app.request.task;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class TaskIdRequest extends BaseRequest<String,String> {
    @Override
    public RequestMethod method() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteAuxWhiteInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Only the id is sent; unlike UsernameIdRequest, no account name goes with it.
        params.put("id",strings[0]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }

}
