/*
 * Sends a token to ApiUrls.get24HourDataInfoUrl and uses Gson to turn the result field into a list
 * of ShipWeighingRecord objects.
 */
package confirm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.ShipWeighingRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TokenListTask extends BaseRequest<String, List<ShipWeighingRecord>> {
    @Override
    public String getPath() {
        return ApiUrls.get24HourDataInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        params.put("token", values[0]);
    }

    @Override
    public List<ShipWeighingRecord> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // The TypeToken carries the ShipWeighingRecord element type through erasure, so Gson
        // builds those objects rather than generic maps.
        Type type = new TypeToken<List<ShipWeighingRecord>>() {
        }.getType();
        return new Gson().fromJson(result,type);
    }
}
