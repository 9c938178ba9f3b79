/*
 * Lists the classign entries tied to one pallet by posting pallet_id and the session account to
 * ApiUrls.getCargoYsClassignByPalletIdUrl, then decodes "result" into DealDetail objects.
 */
package app.order.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.deal.DealDetail;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PalletDetailsRequest extends BaseRequest<Integer, List<DealDetail>> {

    @Override
    public String getUrl() {
        return ApiUrls.getCargoYsClassignByPalletIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... inputs) {
        // The Integer id is sent as decimal text, so 42 becomes "42"; a null id throws at
        // toString.
        params.put("pallet_id", inputs[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealDetail> parseResult(JSONObject data) throws Exception {
        String result = data.getString("result");
        // getString throws JSONException when "result" is missing, and a JSON null result returns
        // null.
        return new Gson().fromJson(result, new TypeToken<List<DealDetail>>(){}.getType());
    }
}
