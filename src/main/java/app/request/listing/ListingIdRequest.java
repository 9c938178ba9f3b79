/*
 * Posts the deletion of the entry whose Integer ylid is the first argument to one fixed endpoint
 * and returns the reply's result field as a string.
 */
package app.request.listing;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * @comment listing删除
 */

public class ListingIdRequest extends BaseRequest<Integer, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteYlJsylMainInfoByIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, Integer... values) {
        // A null first value throws NullPointerException on toString before any parameter is
        // stored.
        params.put("ylid", values[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
