/*
 * Fetches the PalletInfo list for one pallet id from getHpCtnInfoListUrl. This is the same type
 * that AddGoodsRequest and UpdateGoodsRequest send as ctnStr.
 */
package app.entrust.request;

import app.cargo.order.PalletInfo;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.api.base.BaseRequest;
import app.core.UserSession;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PalletGoodsRequest extends BaseRequest<Integer, List<PalletInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.getHpCtnInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... args) {
        params.put("pallet_id", args[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<PalletInfo> parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        // Parsing uses a plain Gson, so every matching field in the JSON is read into PalletInfo,
        // even though sending writes only @Expose fields.
        return gson.fromJson(result, new TypeToken<List<PalletInfo>>() {}.getType());
    }
}
