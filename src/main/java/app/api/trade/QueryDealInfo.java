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
import cargo.model.DealContract;

/**
 * Fetches the DealContract tied to one dealid.
 */
public class QueryDealInfo extends BaseRequest<String, DealContract> {
    @Override
    public String getUrl() {
        return ApiUrls.selectHetongByDealIdUrl;
    }

    /**
     * "dealid" -> 交易记录Id
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Same dealid key as QueryDealDetail, but sent to selectHetongByDealIdUrl.
        model.put("dealid", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public DealContract parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // A fresh Gson with DateAdapter is built on each call; fromJson returns null for empty
        // input, so callers need a null check.
        DealContract bean = gson.fromJson(data, new TypeToken<DealContract>() {}.getType());
        return bean;
    }
}
