/*
 * Loads one truck permit by id, keyed to the session's account name rather than its user id, and
 * parses the result field into a TruckPermit.
 */
package app.request.card;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.transport.model.TruckPermit;
import app.core.UserSession;
import app.api.base.BaseRequest;

/**
 * 获取卡数据
 */
public class CardInfoRequest extends BaseRequest<String, TruckPermit> {
    @Override
    public String getUrl() {
        return ApiUrls.getYsCardBuKaInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... strings) {
        params.put("id", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public TruckPermit parseResponse(JSONObject response) throws Exception {
        // A missing result field makes getString throw, which reaches the caller through the
        // throws clause.
        String json = response.getString("result");
        return new Gson().fromJson(json, TruckPermit.class);
    }
}
