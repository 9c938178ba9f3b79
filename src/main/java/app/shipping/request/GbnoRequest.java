/*
 * Fetches EntrustItem rows for one gbno and decodes the list from the reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.EntrustItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GbnoRequest extends BaseRequest<String, List<EntrustItem>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectTicketWtViewUrl;
    }

    /**
     * Only args[0], the gbno, is used, followed by the shared AppName keyword and the session
     * account.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("gbno", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * getString throws JSONException if "result" is missing. Otherwise Gson builds EntrustItem
     * objects, using DateAdapter for Date fields.
     */
    @Override
    public List<EntrustItem> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<EntrustItem>>() {}.getType());
    }
}
