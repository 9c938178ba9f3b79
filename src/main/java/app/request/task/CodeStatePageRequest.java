/*
 * Fetches a page of ConsignAudit entries filtered by truck, code state, markdone flag and a time
 * range, parsing the result field into a list.
 */
package app.request.task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.consign.order.ConsignAudit;
import app.api.base.BaseRequest;

public class CodeStatePageRequest extends BaseRequest<String, List<ConsignAudit>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectAuxWhiteInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... s) {
        // Seven positional arguments: page, limit, truck number, code state, markdone, start time,
        // end time; no session value is added.
        params.put("page", s[0]);
        params.put("limit", s[1]);
        params.put("truckno", s[2]);
        params.put("codestate", s[3]);
        params.put("markdone", s[4]);
        params.put("starttime", s[5]);
        params.put("endtime", s[6]);
    }

    @Override
    public List<ConsignAudit> parseResponse(JSONObject response) throws Exception {
        // Throws if result is missing.
        String json = response.getString("result");
        return new Gson().fromJson(json, new TypeToken<List<ConsignAudit>>() {
        }.getType());
    }
}
