/*
 * Sends a token and a type to ApiUrls.getUnfinishedConsignUrl and decodes the result field into a
 * list of ConsignInfo.
 */
package confirm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.ConsignInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TypeListTask extends BaseRequest<String, List<ConsignInfo>> {
    @Override
    public String getPath() {
        return ApiUrls.getUnfinishedConsignUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // values[0] is the token and values[1] is the type. This order differs from TruckInfoTask,
        // which puts the type third.
        params.put("token", values[0]);
        params.put("type", values[1]);
    }

    @Override
    public List<ConsignInfo> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        // The TypeToken keeps ConsignInfo as the element type for Gson.
        Type type = new TypeToken<List<ConsignInfo>>() {}.getType();
        return new Gson().fromJson(result,type);
    }
}
