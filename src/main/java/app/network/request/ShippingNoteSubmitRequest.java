/*
 * Posts eight caller values plus compcode and username to insertWccyJobOrderInfoUrl and returns
 * the result text. Scalar arguments are sent through toString, and the two collection-style
 * arguments are serialized to JSON with Gson.
 */
package app.network.request;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class ShippingNoteSubmitRequest extends BaseRequest<Object, String> {
    @Override
    public void buildParams(Map<String, String> params, Object... args) {
        // Slots 0, 2, 3 and 4 call toString directly, so a null there throws NullPointerException;
        // only slots 1 and 7 are null-checked and send a null value instead.
        params.put("shippingnotenumber", args[0].toString());
        params.put("identitydocumentnumber", args[1] == null ? null : args[1].toString());
        params.put("truckno", args[2].toString());
        params.put("dealstate", args[3].toString());
        params.put("isdispatch", args[4].toString());
        // args[5] and args[6] are sent as JSON text; a null argument becomes the text "null".
        // Eight args are needed, or ArrayIndexOutOfBoundsException is thrown.
        params.put("linkydidstr", new GsonBuilder().create().toJson(args[5]));
        params.put("linkydstatestr", new GsonBuilder().create().toJson(args[6]));
        params.put("planweight", args[7] != null ? args[7].toString() : null);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertWccyJobOrderInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
