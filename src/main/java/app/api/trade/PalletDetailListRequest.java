/*
 * Lists the records tied to one pallet_id from selectJyListByPalletIdUrl and decodes them into
 * DealRecord objects. The caller supplies only the pallet id; AppName and username are filled in
 * from FilterState and UserSession. The result field holds the list as JSON text, which is parsed
 * with DateAdapter for Date fields.
 */
package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.DealRecord;

public class PalletDetailListRequest extends BaseRequest<String, List<DealRecord>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectJyListByPalletIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Only args[0] is read; passing no arguments throws ArrayIndexOutOfBoundsException.
        params.put("pallet_id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealRecord> parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The TypeToken captures List<DealRecord>, so each element is built as a DealRecord rather
        // than as a generic map.
        return gson.fromJson(result, new TypeToken<List<DealRecord>>() {
        }.getType());
    }
}
