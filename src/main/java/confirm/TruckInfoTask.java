/*
 * Sends token, truck and type to ApiUrls.getConfirmInfoUrl and maps the result field onto a single
 * ConsignTicket.
 */
package confirm;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.ConsignTicket;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TruckInfoTask extends BaseRequest<String, ConsignTicket> {
    @Override
    public String getPath() {
        return ApiUrls.getConfirmInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Reads exactly three positional values: the token first, then the truck, then the type.
        params.put("token", values[0]);
        params.put("truck", values[1]);
        params.put("type", values[2]);
    }

    @Override
    public ConsignTicket parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // A malformed result string makes Gson throw JsonSyntaxException out of parseResult.
        return new Gson().fromJson(result, ConsignTicket.class);
    }
}
