/*
 * Requests one page of summaries, filtered by date range, start and end city and state, and
 * returns them as a List of DealSummary. The seven positional strings become named fields, and the
 * account comes from UserSession.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.DealSummary;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ListHzInfoPageRequest extends BaseRequest<String, List<DealSummary>> {
    @Override
    public String getUrl() {
        return ApiUrls.getDemandHzInfoListUrl;
    }

    /**
     * @param strings 0:pageIndex, 1:pageSize, 2:sdate, 3:edate, 4:fromcity, 5:tocity,
     *                6:state
     */
    @Override
    public void fillParams(Map<String, String> map, String... strings) {
        // Seven strings are expected in the documented order. Unlike the deal lists, no compcode
        // is sent, and there are no deal number, id or cargo filters.
        map.put("page", strings[0]);
        map.put("limit", strings[1]);
        map.put("starttime", strings[2]);
        map.put("endtime", strings[3]);
        map.put("startcity", strings[4]);
        map.put("endcity", strings[5]);
        map.put("state", strings[6]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealSummary> parseResult(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        // Gson reads the result text as a list of DealSummary via the TypeToken's captured generic
        // type.
        List<DealSummary> list = new Gson().fromJson(result, new TypeToken<List<DealSummary>>() {
        }.getType());
        return list;
    }
}
