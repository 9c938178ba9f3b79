/*
 * POSTs an edited whitelist entry to the update endpoint: the VehicleCertificate given first is
 * serialised into "whiteListStr" with the session account, and the reply's "result" string is
 * returned unchanged.
 */
package f.n.a.b.a.s.b.whitelist;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import fleet.model.VehicleCertificate;

import java.util.Map;

import org.json.JSONObject;

public class WhiteListEditRequest extends BaseRequest<Object, String>{
    @Override
    public String getUrlPath() {
        return ApiUrls.updateWhiteListVehicleUrl;
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void buildParams(Map<String, String> params, Object... voidParam) {
        // The first vararg must be a VehicleCertificate; a different type throws
        // ClassCastException before any parameter is set.
        VehicleCertificate certificate = (VehicleCertificate) voidParam[0];
        Gson gson = new GsonBuilder().create();
        params.put("whiteListStr", gson.toJson(certificate));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject resultJson) throws Exception {
        // A reply without a "result" key throws JSONException here, which the caller receives.
        String result = resultJson.getString("result");
        return result;
    }
}
