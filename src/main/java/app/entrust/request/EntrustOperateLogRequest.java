/*
 * Fetches history records as a list of CargoDetail for one wtno, filtered by code_operatetype,
 * zyplace and a msgtime range. The "result" string is decoded with a TypeToken so that Gson yields
 * CargoDetail items.
 */
package app.entrust.request;

import app.cargo.order.CargoDetail;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EntrustOperateLogRequest extends BaseRequest<String, List<CargoDetail>> {
    @Override
    public String getUrl() {
        return ApiUrls.getNoPalletHistoryEntrustUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("wtno", args[0]);
        params.put("code_operatetype", args[1]);
        params.put("zyplace", args[2]);
        // msgtimeStart and msgtimeEnd are passed through as given. No date formatting or range
        // check is done, so callers must supply the format the server expects.
        params.put("msgtimeStart", args[3]);
        params.put("msgtimeEnd", args[4]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoDetail> parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<List<CargoDetail>>() {
        }.getType());
    }
}
