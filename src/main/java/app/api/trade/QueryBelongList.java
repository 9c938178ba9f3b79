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
import cargo.model.BaseName;

/**
 * Loads one page of BaseName entries filtered by code_belong.
 */
public class QueryBelongList extends BaseRequest<String, List<BaseName>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhCodeBaseListUrl;
    }

    /**
     * "page" -> 当前页
     * "limit" -> 每页的数量
     * "code_belong" -> 所属编码
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs three values, in the order page, limit, code_belong; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        model.put("page", query[0]);
        model.put("limit", query[1]);
        model.put("code_belong", query[2]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public List<BaseName> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The anonymous TypeToken keeps the element type after erasure, so Gson builds BaseName
        // objects rather than maps.
        List<BaseName> arrayList = gson.fromJson(data, new TypeToken<List<BaseName>>() {
        }.getType());
        return arrayList;
    }
}
