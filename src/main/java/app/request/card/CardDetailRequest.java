/*
 * Fetches one truck permit by id for the signed-in user's company and parses the result field into
 * a single TruckPermit.
 */
package app.request.card;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.transport.model.TruckPermit;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class CardDetailRequest extends BaseRequest<String, TruckPermit> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsCardApplyByIdUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        params.put("id", strings[0]);
        // Only the id comes from the caller; the company code is read from the session each time
        // the parameters are built.
        params.put("compcode", UserSession.getUserId());
    }

    @Override
    public TruckPermit parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        return new Gson().fromJson(result, TruckPermit.class);
    }
}
