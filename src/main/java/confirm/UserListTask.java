/*
 * Sends onlyUser and a token to ApiUrls.getSummaryDataInfoUrl and decodes the result field into a
 * list of ShipCargoSummary.
 */
package confirm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.ShipCargoSummary;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class UserListTask extends BaseRequest<String, List<ShipCargoSummary>> {
    @Override
    public String getPath() {
        return ApiUrls.getSummaryDataInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // values[0] fills onlyUser and values[1] fills the token. Swapping them sends the token
        // under the wrong key.
        params.put("onlyUser", values[0]);
        params.put("token", values[1]);
    }

    @Override
    public List<ShipCargoSummary> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // The TypeToken gives Gson the ShipCargoSummary element type, so the list holds those
        // objects.
        Type type = new TypeToken<List<ShipCargoSummary>>() {}.getType();
        return new Gson().fromJson(result,type);
    }
}
