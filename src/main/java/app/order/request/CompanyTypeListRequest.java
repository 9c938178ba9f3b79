/*
 * Fetches the session company's deals of one type by posting compcode, type and username to
 * ApiUrls.getJyDealByCompcodeUrl, and decodes the "result" text into a list of DealInfo.
 */
package app.order.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.deal.dto.DealInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CompanyTypeListRequest extends BaseRequest<String, List<DealInfo>> {

    @Override
    public String getUrl() {
        return ApiUrls.getJyDealByCompcodeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        params.put("compcode", UserSession.getUserId());
        params.put("type", inputs[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealInfo> parseResult(JSONObject data) throws Exception {
        String result = data.getString("result");
        // The anonymous TypeToken subclass keeps the List<DealInfo> element type that erasure
        // would otherwise drop, so each element is built as a DealInfo.
        return new Gson().fromJson(result, new TypeToken<List<DealInfo>>(){}.getType());
    }
}
