/*
 * Looks up a truck by plate number and plate colour at getVehicleInfoUrl and decodes the reply
 * into a VehicleInfo. The result field is parsed with a plain Gson, so no DateAdapter is
 * registered here.
 */
package app.network.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.joborder.VehicleInfo;

public class TruckLicenseRequest extends BaseRequest<String, VehicleInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.getVehicleInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // truckno is args[0] and vehiclelicenseplatecolor is args[1]; fewer than two args throws
        // ArrayIndexOutOfBoundsException.
        params.put("truckno", args[0]);
        params.put("vehiclelicenseplatecolor", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public VehicleInfo parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        Gson gson = new Gson();
        // The JSON text in result is decoded straight into VehicleInfo; keys with no matching
        // field are skipped.
        return gson.fromJson(result, VehicleInfo.class);
    }
}
