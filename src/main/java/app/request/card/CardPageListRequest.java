/*
 * Requests a page of truck permits from the list-to-buy endpoint for the session's company,
 * filtered by truck, matoucode and card type, and parses the result field into a list.
 */
package app.request.card;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.transport.model.TruckPermit;
import app.core.UserSession;
import app.api.base.BaseRequest;

/**
 * 可办理卡列表
 */
public class CardPageListRequest extends BaseRequest<String, List<TruckPermit>> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsCardApplyListToBuyUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        params.put("compcode", UserSession.getUserId());
        // Five positional arguments: page, limit, truck number, matoucode, card type; fewer than
        // five throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("truckno", strings[2]);
        params.put("matoucode", strings[3]);
        params.put("cardtype", strings[4]);
    }

    @Override
    public List<TruckPermit> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        // The TypeToken keeps the List element type so Gson builds TruckPermit objects.
        return new Gson().fromJson(json, new TypeToken<List<TruckPermit>>() {
        }.getType());
    }
}
