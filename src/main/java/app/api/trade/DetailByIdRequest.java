/*
 * Looks up one record by id at selectNhBjInfoByPrimaryKeyUrl and decodes it into an ItemDetail.
 * buildParams sends the id with the AppName and username values. parseResponse reads the result
 * field as text and decodes it with a Gson that routes Date fields through DateAdapter.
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
import cargo.model.ItemDetail;

public class DetailByIdRequest extends BaseRequest<String, ItemDetail> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhBjInfoByPrimaryKeyUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        params.put("id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public ItemDetail parseResponse(JSONObject jb) throws Exception {
        // The result value carries JSON as a string, so it is read as text and parsed a second
        // time below; if the key is absent, getString throws and no object is returned.
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        // Registering DateAdapter makes every Date field in ItemDetail go through that adapter
        // rather than Gson's own date handling.
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        return gson.fromJson(result, new TypeToken<ItemDetail>() {
        }.getType());
    }
}
