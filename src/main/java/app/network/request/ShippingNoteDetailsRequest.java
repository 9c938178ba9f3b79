/*
 * Fetches the shipping notes attached to a given shipping note number, scoped to the session's
 * company and account, and decodes "result" into a list of ShippingNote.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.ShippingNote;
import app.api.base.BaseRequest;

/**
 * 挂靠的运单列表
 */
public class ShippingNoteDetailsRequest extends BaseRequest<String, List<ShippingNote>> {
    @Override
    public String getUrl() {
        return ApiUrls.getLinkShippingNoteInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The shipping note number must be the first argument; any later arguments are ignored.
        params.put("shippingnotenumber", strings[0]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ShippingNote> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // An empty "result" string yields null, not an empty list, and a value that is not an
        // array makes Gson throw.
        return new Gson().fromJson(result, new TypeToken<List<ShippingNote>>() {
        }.getType());
    }

}
