/*
 * Requests one page of evaluation items for the signed-in account and parses the "result" string
 * into a list of EvaluateItem. The filter keyword routes the request to the driver or the cargo
 * endpoint.
 */
package app.deal.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.data.model.EvaluateItem;
import app.net.api.ApiUrls;

public class EvaluationListRequest extends BaseRequest<String, List<EvaluateItem>> {

    @Override
    public String url() {
        if(FilterState.getKeyword().equals("DRIVER")){
            return ApiUrls.getDriverJyPinJiaInfoByCompCodeUrl;
        }
        return ApiUrls.getCargoJyPinJiaInfoByCompCodeUrl;
    }

    @Override
    public void addParams(Map<String, String> map,String... params) {
        // Four string arguments are required, in this order: page, limit, pjz, bpjz. Fewer throws
        // ArrayIndexOutOfBoundsException, and the values are sent unchanged.
        map.put("page", params[0]);
        map.put("limit", params[1]);
        map.put("pjz", params[2]);
        map.put("bpjz", params[3]);
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<EvaluateItem> parseResult(JSONObject json) throws Exception {
        // getString throws when "result" is absent, so parseResult fails rather than returning an
        // empty list.
        String data = json.getString("result");
        Gson gson = new Gson();
        List<EvaluateItem> viewItemList =gson.fromJson(data, new TypeToken<List<EvaluateItem>>() {}.getType());
        return  viewItemList;
    }


}
