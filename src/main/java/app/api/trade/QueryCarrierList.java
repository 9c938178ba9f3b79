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
import cargo.model.DealContract;

/**
 * Fetches one page of DealContract records filtered by code_fyer and code_carrier.
 */
public class QueryCarrierList extends BaseRequest<String, List<DealContract>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectHeTongListUrl;
    }

    /**
     * "page" -> 当前页
     * "limit" -> 每页的数量
     * "code_fyer" -> 发货方编码
     * "code_carrier" -> 承运方编码
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs four values in the order page, limit, code_fyer, code_carrier; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        model.put("page", query[0]);
        model.put("limit", query[1]);
        model.put("code_fyer", query[2]);
        model.put("code_carrier", query[3]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealContract> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // This is the same element type QueryDealInfo returns singly; the TypeToken keeps it after
        // erasure.
        List<DealContract> arrayList = gson.fromJson(data, new TypeToken<List<DealContract>>(){}.getType());
        return arrayList;
    }
}
