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
import cargo.model.MemberBill;

/**
 * Fetches a single MemberBill by mb_id.
 */
public class QueryMbInfo extends BaseRequest<String, MemberBill> {
    @Override
    public String getUrl() {
        return ApiUrls.selectHetongMbByIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // query[0] is the mb_id; the value is sent unchanged.
        model.put("mb_id", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public MemberBill parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // MemberBill is not generic, so this TypeToken is equivalent to passing MemberBill.class.
        // The result may be null if result is empty.
        MemberBill bean = gson.fromJson(data, new TypeToken<MemberBill>() {
        }.getType());
        return bean;
    }
}
