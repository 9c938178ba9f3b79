/*
 * POST request for one page of assignments. It sends the positional page, limit and task number
 * plus the session account, and Gson parses the result field into AssignWtNoItem rows.
 */
package framework.roadtrans.app.driver.module.work.ystask.assign;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import framework.roadtrans.app.driver.module.model.ystask.AssignWtNoItem;

/**
 * 委托指定记录列表（分页，按任务号查询）
 */
public class GetAssignListTask extends BaseRequest<String, List<AssignWtNoItem>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getAssignListUrl;
    }

    /**
     * 页码、页大小、任务号
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // All three values are strings, so callers pass numbers as text, for example "1" and "20".
        // Fewer than three entries throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("taskno", strings[2]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<AssignWtNoItem> parseResponse(JSONObject json) throws Exception {
        // getString turns a nested array into its JSON text, which Gson then maps. A missing
        // result key throws out of parseResponse.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<AssignWtNoItem>>() {
        }.getType());
    }
}
