/*
 * Requests one page of vehicles for the logged-in company and decodes the reply with Gson into
 * VehicleInfo objects. The company code sent is the session user id, and the caller supplies page
 * number and page size as strings.
 */
package f.n.a.b.a.s.b.fleet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.data.model.VehicleInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FleetVehicleListRequest extends BaseRequest<String, List<VehicleInfo>> {
    @Override
    public String getUrlPath() {
        return ApiUrls.getVehicleListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... page) {
        params.put("compcode", UserSession.getUserId());// 公司Id
        params.put("username", UserSession.getAccount());
        // page[0] is the page number and page[1] the page size; both go out unchanged as strings,
        // and fewer than two elements throws.
        params.put("page", page[0]);
        params.put("limit", page[1]);
    }

    @Override
    public List<VehicleInfo> parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        Gson gson = new Gson();
        // 定义泛型类
        Type ty = new TypeToken<List<VehicleInfo>>() {
        }.getType();
        List<VehicleInfo> vehicleList = gson.fromJson(result, ty);
        return vehicleList;
    }
}
