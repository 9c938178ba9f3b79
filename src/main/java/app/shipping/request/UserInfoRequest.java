/*
 * Requests the LbCompany list for the current account and filter keyword. No caller arguments are
 * needed.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.LbCompany;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoRequest extends BaseRequest<String, List<LbCompany>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectUserRelationListUrl;
    }

    /**
     * Reads no arguments, so an empty array works. Only the shared keyword and the session account
     * are sent, both read at call time.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * getString throws JSONException if "result" is absent. Otherwise Gson decodes the array text
     * into LbCompany objects, using DateAdapter for Date fields.
     */
    @Override
    public List<LbCompany> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<LbCompany>>() {}.getType());
    }
}
