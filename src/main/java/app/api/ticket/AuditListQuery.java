/*
 * Builds a paged GET query for bills within a time range, filtered by the isaudit flag and scoped
 * to the signed-in user's id from UserSession, then turns the response's result string into a list
 * of Bill objects through Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.invoice.Bill;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 待审列表查询
 */

public class AuditListQuery extends BaseRequest<String,List<Bill>>{
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectBillListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // The caller supplies five strings in the order page, limit, starttime, endtime, isaudit;
        // compcode is not among them because it comes from the session.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("compcode", UserSession.getUserId());
        params.put("starttime", strings[2]);
        params.put("endtime", strings[3]);
        params.put("isaudit", strings[4]);
    }

    @Override
    public List<Bill> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<Bill>>(){}.getType());
    }
}
