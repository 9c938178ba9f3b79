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
import cargo.model.DealDetail;

/**
 * Fetches one DealDetail by deal id; QueryDealList returns the same type as a list.
 */
public class QueryDealDetail extends BaseRequest<String, DealDetail> {
    @Override
    public String getUrl() {
        return ApiUrls.selectJyInfoByDealIdUrl;
    }

    /**
     * "dealid" -> 交易记录Id
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // QueryDealInfo sends the same dealid key but reads a DealContract.
        model.put("dealid", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public DealDetail parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // Date fields in DealDetail are parsed by DateAdapter; the result may be null for empty
        // input.
        DealDetail bean = gson.fromJson(data, new TypeToken<DealDetail>() {}.getType());
        return bean;
    }
}
