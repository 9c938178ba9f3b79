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
import cargo.model.CustomerInfo;

/**
 * Fetches one page of CustomerInfo records for a company code.
 */
public class QueryCustomerList extends BaseRequest<String, List<CustomerInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectUserRelListNhUrl;
    }

    /**
     * "page" -> 当前页
     * "limit" -> 每页的数量
     * "compcode" -> 企业编码
     * "khlevel" -> 客户级别
     * "khcompname" -> 客户名称
     * "khcomp" -> 客户编码
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs six values in the order page, limit, compcode, khlevel, khcompname, khcomp; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        model.put("page", query[0]);
        model.put("limit", query[1]);
        model.put("compcode", query[2]);
        model.put("khlevel", query[3]);
        model.put("khcompname", query[4]);
        model.put("khcomp", query[5]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public List<CustomerInfo> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The TypeToken keeps List<CustomerInfo> after erasure; a null or empty result gives null,
        // not an empty list.
        List<CustomerInfo> arrayList = gson.fromJson(data, new TypeToken<List<CustomerInfo>>() {
        }.getType());
        return arrayList;
    }
}
