/*
 * Reads the record for one pallet_id from selectNhHyInfoUrl, the endpoint PalletInfoRequest also
 * uses, and decodes the same reply into a PalletOrder instead. The parameters match that request
 * exactly. The result text is parsed with DateAdapter handling Date fields.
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
import cargo.listing.model.PalletOrder;

public class PalletSummaryRequest extends BaseRequest<String, PalletOrder> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhHyInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // pallet_id is args[0]; AppName and username are added from FilterState and UserSession on
        // every call.
        params.put("pallet_id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public PalletOrder parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // Fields of the reply with no matching PalletOrder field are skipped by Gson, so the same
        // payload can fill both model types.
        return gson.fromJson(result, new TypeToken<PalletOrder>() {
        }.getType());
    }
}
