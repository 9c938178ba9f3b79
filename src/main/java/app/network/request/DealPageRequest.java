/*
 * Pages through stowage orders. The caller supplies paging and filter values in a fixed order, the
 * session adds company and account, and the "result" array string is decoded into ShippingNote
 * objects.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.ShippingNote;
import app.api.base.BaseRequest;

/**
 * 配载单分页查询
 */
public class DealPageRequest extends BaseRequest<String, List<ShippingNote>> {
    @Override
    public String getUrl() {
        return ApiUrls.getShippingNoteInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The argument order is fixed as page, limit, dealno, state, hptype; all five are
        // required, or indexing past the array throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("dealno", strings[2]);
        params.put("state", strings[3]);
        params.put("hptype", strings[4]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ShippingNote> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // An empty "result" string gives null rather than an empty list.
        return new Gson().fromJson(result, new TypeToken<List<ShippingNote>>() {
        }.getType());
    }

}
