/*
 * Fetches one shipping note by its number with the session account, and Gson maps the "result"
 * string to a ShippingNote.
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
 * 通过编号获取运单信息
 */
public class ShippingNoteRequest extends BaseRequest<String, ShippingNote> {
    @Override
    public String getUrl() {
        return ApiUrls.getShippingNoteInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Only the note number and the session account are sent.
        params.put("shippingnotenumber", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public ShippingNote parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // An empty "result" string yields null instead of a ShippingNote.
        return new Gson().fromJson(result, ShippingNote.class);
    }

}
