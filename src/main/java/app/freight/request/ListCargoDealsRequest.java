/*
 * Requests one page of deals, filtered by dates, cities, state, deal number, id and cargo name,
 * and returns them as a List of DealDetail. The ten positional strings become named fields, and
 * the session adds the user id and account.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.DealDetail;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ListCargoDealsRequest extends BaseRequest<String, List<DealDetail>> {
    @Override
    public String getUrl() {
        return ApiUrls.getMyDemandCarListUrl;
    }

    /**
     * @param strings 0:pageIndex, 1:pageSize, 2:sdate, 3:edate, 4:fromcity, 5:tocity,
     *                6:status, 7:orderNo, 8:no, 9:goodsName
     */
    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // All ten slots are positional, so an unused filter still needs its own slot. An array of
        // nine throws at strings[9] before any request is made.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("starttime", strings[2]);
        params.put("endtime", strings[3]);
        params.put("startcity", strings[4]);
        params.put("endcity", strings[5]);
        params.put("state", strings[6]);
        params.put("deal_no", strings[7]);
        params.put("deal_id", strings[8]);
        params.put("cargoname", strings[9]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealDetail> parseResult(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        // The anonymous TypeToken subclass keeps List<DealDetail> available at runtime, so Gson
        // builds DealDetail elements instead of generic maps.
        List<DealDetail> list = new Gson().fromJson(result, new TypeToken<List<DealDetail>>() {
        }.getType());
        return list;
    }
}
