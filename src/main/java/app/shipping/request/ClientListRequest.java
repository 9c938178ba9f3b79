/*
 * Fetches StorageRecord rows for a single client code and decodes the returned list.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.StorageRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ClientListRequest extends BaseRequest<String, List<StorageRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.harborStockDormantUrl;
    }

    /**
     * Only args[0], the client code, is read. Any extra arguments are ignored, and an empty array
     * throws ArrayIndexOutOfBoundsException. The account is taken from UserSession at call time.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("codeclient", args[0]);
        params.put("username", UserSession.getAccount());
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * getString throws JSONException when "result" is absent. Otherwise Gson maps the array text
     * to StorageRecord objects, using DateAdapter for Date fields.
     */
    @Override
    public List<StorageRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<StorageRecord>>() {}.getType());
    }
}
