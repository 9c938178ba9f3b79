/*
 * Requests one page of ShippingGoodsInfo entries for the session's company. Page number and page
 * size come from the caller, and the "result" array string is decoded with Gson.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.ShippingGoodsInfo;
import app.api.base.BaseRequest;

public class PagedListRequest extends BaseRequest<String, List<ShippingGoodsInfo>> {


    @Override
    public String getUrl() {
        return ApiUrls.getScrambleShippingNoteInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // page and limit are required as the first two arguments and are sent exactly as given.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ShippingGoodsInfo> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // The TypeToken keeps the element type, so each array entry becomes a ShippingGoodsInfo.
        return new Gson().fromJson(result,new TypeToken<List<ShippingGoodsInfo>>(){}.getType());
    }
}
