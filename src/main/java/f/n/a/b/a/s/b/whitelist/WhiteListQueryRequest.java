/*
 * Pages through whitelist vehicle certificates for the logged-in company, filtered by plate,
 * validity and type, and decodes the "result" JSON string into VehicleCertificate objects with a
 * default Gson.
 */
package f.n.a.b.a.s.b.whitelist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.VehicleCertificate;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WhiteListQueryRequest extends BaseRequest<String, List<VehicleCertificate>> {
    @Override
    public String getUrlPath() {
        return ApiUrls.getWhiteListVehicleListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... value) {
        // value needs five strings in the order page, page size, plate, isvalid flag, type; each
        // goes out unchanged, and fewer throws ArrayIndexOutOfBoundsException.
        params.put("page", value[0]);
        params.put("limit", value[1]);
        params.put("vehicle", value[2]);// 车牌
        params.put("isvalid", value[3]);// 审核
        params.put("type", value[4]);
        // The company code is the session user id and is never taken from the caller's arguments.
        params.put("compcode", UserSession.getUserId());// 公司id
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<VehicleCertificate> parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        Gson gson = new Gson();
        // 定义泛型类
        Type ty = new TypeToken<List<VehicleCertificate>>() {
        }.getType();
        // The TypeToken keeps List<VehicleCertificate> at runtime so Gson builds typed elements; a
        // JSON null result gives a null list.
        List<VehicleCertificate> certificateList = gson.fromJson(result, ty);
        return certificateList;
    }
}
