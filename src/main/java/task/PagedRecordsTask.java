/*
 * Requests one page of DealDetail rows from ApiUrls.selectUnGenerateBillInfoUrl, mixing the
 * caller's filters with the session's user id and account. It decodes the result field into a
 * typed list.
 */
package task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.deal.DealDetail;

public class PagedRecordsTask extends BaseRequest<String, List<DealDetail>> {
    @Override
    public String getPath() {
        return ApiUrls.selectUnGenerateBillInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Six values are read by position: page, limit, code_fyer, deal_no, starttime, endtime.
        // code_carrier comes from UserSession.getUserId() between them, so values[3] maps to
        // deal_no, not to code_carrier.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("code_fyer", values[2]);
        params.put("code_carrier", UserSession.getUserId());
        params.put("deal_no", values[3]);
        params.put("starttime", values[4]);
        params.put("endtime", values[5]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealDetail> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        Type listType = new TypeToken<List<DealDetail>>() {
        }.getType();
        return new Gson().fromJson(result, listType);
    }
}
