/*
 * Requests a page of truck permits for the signed-in user, filtered by truck, state and time
 * range, and returns them as a list parsed from the result field.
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
 * 已办理卡，或审核中卡
 */
public class CardCodeStateListRequest extends BaseRequest<String, List<TruckPermit>> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsCardApplyListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        params.put("compcode", UserSession.getUserId());
        // Arguments are positional: page, limit, truck number, code state, start time, end time;
        // passing fewer than six throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("truckno", strings[2]);
        params.put("codestate", strings[3]);
        params.put("starttime", strings[4]);
        params.put("endtime", strings[5]);
    }

    @Override
    public List<TruckPermit> parseResponse(JSONObject response) throws Exception {
        // Throws if the reply has no result field.
        String json = response.getString("result");
        return new Gson().fromJson(json, new TypeToken<List<TruckPermit>>() {
        }.getType());
    }
}
