/*
 * Fetches the vehicle list for the signed-in company and parses the result field into a list of
 * VehicleInfo.
 */
package app.request.task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.data.model.VehicleInfo;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CompanyListRequest extends BaseRequest<String, List<VehicleInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.getAuxCarInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Caller arguments are ignored; the only parameter is the company code from the session.
        params.put("compcode",UserSession.getUserId());
    }

    @Override
    public List<VehicleInfo> parseResponse(JSONObject response) throws Exception {
        String json=response.getString("result");
        // The TypeToken preserves the element type so Gson yields VehicleInfo items.
        return new Gson().fromJson(json,new TypeToken<List<VehicleInfo>>(){}.getType());
    }
}
