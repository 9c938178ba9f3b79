/*
 * Loads one page of wallet detail records filtered by type and time range, and decodes them with a
 * Gson that handles Date fields through DateAdapter. Callers pass five strings in a fixed order;
 * company id, account and AppName come from session and filter state.
 */
package f.n.a.b.a.s.b.wallet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import fleet.model.WalletDetail;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WalletRecordListRequest extends BaseRequest<String, List<WalletDetail>> {
    @Override
    public String getUrlPath() {
        return ApiUrls.selectWalletDetailUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... query) {
        // query needs five elements in the order page, page size, type, start time, end time;
        // fewer throws ArrayIndexOutOfBoundsException. The times go out as given, with no format
        // check here.
        params.put("page", query[0]);// 第几页
        params.put("limit", query[1]);// 每页条数
        params.put("type", query[2]);// 类型
        params.put("starttime", query[3]);// 起始时间
        params.put("endtime", query[4]);// 结束时间
        params.put("compcode", UserSession.getUserId());// 公司id
        params.put("username", UserSession.getAccount());
        params.put("AppName", FilterState.getKeyword());
    }

    @Override
    public List<WalletDetail> parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        GsonBuilder gb = new GsonBuilder();
        // Registering DateAdapter for Date.class makes Gson use it for every Date field in
        // WalletDetail in place of its default date handling.
        gb.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = gb.create();
        // 定义泛型类
        Type ty = new TypeToken<List<WalletDetail>>() {
        }.getType();
        // The TypeToken keeps the List<WalletDetail> type at runtime so Gson builds WalletDetail
        // elements; a JSON null result gives a null list.
        List<WalletDetail> walletDetailList = gson.fromJson(result, ty);
        return walletDetailList;
    }
}
