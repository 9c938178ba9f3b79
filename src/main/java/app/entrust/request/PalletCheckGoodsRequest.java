/*
 * Fetches a list of CargoInfo from getBulkEntrustInfoUrl by zydd, compcode, taskno and
 * pallet_chkcode. All four values are given positionally by the caller, and "result" is decoded
 * through a TypeToken.
 */
package app.entrust.request;

import app.cargo.order.CargoInfo;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PalletCheckGoodsRequest extends BaseRequest<String, List<CargoInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.getBulkEntrustInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("zydd", args[0]);
        // compcode comes from args here rather than from UserSession, so the caller chooses which
        // company is queried.
        params.put("compcode", args[1]);
        params.put("taskno", args[2]);
        params.put("pallet_chkcode", args[3]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoInfo> parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<List<CargoInfo>>() {
        }.getType());
    }
}
