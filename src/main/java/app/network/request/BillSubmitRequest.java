/*
 * Posts two objects to insertBillInfoUrl as JSON strings, together with the username, and returns
 * the result text. The caller passes arbitrary objects, which Gson serializes here instead of the
 * caller.
 */
package app.network.request;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class BillSubmitRequest extends BaseRequest<Object, String> {
    @Override
    public void buildParams(Map<String, String> params, Object... args) {
        // args[0] and args[1] are each turned into JSON by a default Gson; a null argument becomes
        // the text "null", and fewer than two args throws ArrayIndexOutOfBoundsException.
        params.put("billinfostr", new GsonBuilder().create().toJson(args[0]));
        params.put("ctnliststr", new GsonBuilder().create().toJson(args[1]));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertBillInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
