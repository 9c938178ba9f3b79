/*
 * Looks up a single ShippingNote by its stowage number for the session's company and account, and
 * decodes "result" with Gson.
 */
package app.network.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.ShippingNote;
import app.api.base.BaseRequest;

/**
 * 通过配载单号获取详情
 */
public class DalRequest extends BaseRequest<String, ShippingNote> {
    @Override
    public String getUrl() {
        return ApiUrls.getShippingNoteInfoByDealNoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The number goes out under the key "dalno" and must be the first argument.
        params.put("dalno", strings[0]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public ShippingNote parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // JSON fields that ShippingNote does not map are skipped by Gson, and a malformed string
        // throws JsonSyntaxException.
        return new Gson().fromJson(result, ShippingNote.class);
    }

}
