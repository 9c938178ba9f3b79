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
import cargo.model.MemberBill;

/**
 * Lists MemberBill entries for one mbowner value; QueryMbInfo fetches a single one by mb_id.
 */
public class QueryMbOwnerList extends BaseRequest<String, List<MemberBill>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectHetongMbListUrl;
    }

    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Only query[0] is read, and no page or limit is sent.
        model.put("mbowner", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }


    @Override
    public List<MemberBill> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The TypeToken keeps List<MemberBill> after erasure; without it Gson yields maps, not
        // MemberBill objects.
        List<MemberBill> arrayList = gson.fromJson(data, new TypeToken<List<MemberBill>>() {
        }.getType());
        return arrayList;
    }
}
