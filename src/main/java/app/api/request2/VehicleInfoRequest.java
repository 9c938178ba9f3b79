/*
 * Sends the vehicle number with the session account to getVehicleAttributeUrl. Gson maps the
 * result string onto a single VehicleInfo object.
 */
package app.api.request2;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import fleet.model.VehicleInfo;
import app.core.UserSession;
import app.api.base.BaseRequest;

/**
 * Looks up VehicleInfo by the vehicle number in args[0].
 */
public class VehicleInfoRequest extends BaseRequest<String, VehicleInfo>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getVehicleAttributeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        params.put("vehiclenumber", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public VehicleInfo parseResponse(JSONObject jsonObject) throws Exception
    {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        // Gson binds JSON keys to VehicleInfo fields by name. Keys with no matching field are
        // skipped, and absent keys leave their fields at default values.
        return gson.fromJson(result,VehicleInfo.class);
    }
}
