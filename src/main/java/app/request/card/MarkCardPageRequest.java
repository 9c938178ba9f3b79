/*
 * Requests a page of card records filtered by card, card type, ywtype, time range and yscardid,
 * and parses the result field into a list of MarkCard.
 */
package app.request.card;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.transport.model.MarkCard;
import app.api.base.BaseRequest;

public class MarkCardPageRequest extends BaseRequest<String, List<MarkCard>> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsCardVehicleCardRecordUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        // Needs eight positional arguments in the order put below; no session value is added, so
        // every filter, including yscardid as the last argument, comes from the caller.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("markcard", strings[2]);
        params.put("cardtype", strings[3]);
        params.put("ywtype", strings[4]);
        params.put("starttime", strings[5]);
        params.put("endtime", strings[6]);
        params.put("yscardid", strings[7]);
    }

    @Override
    public List<MarkCard> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        return new Gson().fromJson(json, new TypeToken<List<MarkCard>>() {
        }.getType());
    }
}
