/*
 * Sends one vehicle record by POST. buildParams serialises the VehicleInfo given as the first
 * argument to JSON under "vehicleStr" and adds the session account; parseResult returns the
 * server's "result" string unchanged.
 */
package f.n.a.b.a.s.b.fleet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.data.model.VehicleInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class VehicleAddRequest extends BaseRequest<Object, String> {

    @Override
    public String getUrlPath() {
        return ApiUrls.addVehicleInfoUrl;
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void buildParams(Map<String, String> params, Object... voidParam) {
        // The first vararg must be a VehicleInfo: another type throws ClassCastException, and a
        // call with no arguments throws ArrayIndexOutOfBoundsException.
        VehicleInfo vehicleInfo = (VehicleInfo) voidParam[0];
        Gson gson = new GsonBuilder().create();
        // A default Gson leaves out null fields, so unset fields of the vehicle are absent from
        // the JSON rather than sent as null.
        params.put("vehicleStr", gson.toJson(vehicleInfo));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        return result;
    }
}
