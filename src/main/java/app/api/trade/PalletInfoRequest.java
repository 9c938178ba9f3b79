/*
 * Loads the record for one pallet_id from selectNhHyInfoUrl and decodes it into a PalletInfo.
 * PalletSummaryRequest calls the same endpoint with the same parameters but decodes the reply into
 * a PalletOrder. The result field is read as JSON text and parsed with DateAdapter handling Date
 * fields.
 */
package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.PalletInfo;

public class PalletInfoRequest extends BaseRequest<String, PalletInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.selectNhHyInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // pallet_id comes from args[0]; the AppName and username values come from shared state,
        // not from the caller.
        params.put("pallet_id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public PalletInfo parseResponse(JSONObject jb) throws Exception {
        // A missing result key makes getString throw, so the caller gets an exception rather than
        // a null PalletInfo.
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        return gson.fromJson(result, new TypeToken<PalletInfo>() {
        }.getType());
    }
}
