/*
 * Looks up the evaluation items recorded for one deal id. It returns them as a list of
 * EvaluateItem, which Gson parses from the reply's "result" string.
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

public class DealDetailRequest extends BaseRequest<Integer, List<EvaluateItem>> {

    @Override
    public String url() {
        // Only the exact, case-sensitive keyword "DRIVER" picks the driver endpoint; every other
        // keyword goes to the cargo one.
        if(FilterState.getKeyword().equals("DRIVER")){
            return ApiUrls.getDriverJyPinJiaInfoByDealidUrl;
        }
        return ApiUrls.getCargoJyPinJiaInfoByDealidUrl;
    }

    @Override
    public void addParams(Map<String, String> map, Integer... params) {
        // The first argument is required: passing none throws ArrayIndexOutOfBoundsException, and
        // a null Integer throws NullPointerException.
        map.put("dealid", params[0].toString());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<EvaluateItem> parseResult(JSONObject json) throws Exception {
        String data = json.getString("result");
        Gson gson = new Gson();
        List<EvaluateItem> viewItemList =gson.fromJson(data, new TypeToken<List<EvaluateItem>>() {}.getType());
        return  viewItemList;
    }
}
