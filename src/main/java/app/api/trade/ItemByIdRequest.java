/*
 * Fetches one entry by id from selectNhBoatDealInfoByIdUrl and decodes it into a BoatInfo. The id,
 * AppName and username go in as parameters. The JSON text in the response's result field is parsed
 * by a Gson that uses DateAdapter for Date fields.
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
import cargo.model.BoatInfo;

public class ItemByIdRequest extends BaseRequest<String, BoatInfo> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhBoatDealInfoByIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Only args[0] is read; an empty args array throws ArrayIndexOutOfBoundsException.
        params.put("id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public BoatInfo parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // BoatInfo is not generic, so this TypeToken resolves to the same type as BoatInfo.class.
        return gson.fromJson(result, new TypeToken<BoatInfo>() {
        }.getType());
    }
}
