/*
 * Fetches the containers for an order and truck at a given zyplace, adding the session account,
 * and maps the result string to ContainerItem objects with Gson. The request method is inherited
 * from BaseRequest.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.ContainerItem;

public class OrderTruckQuery extends BaseRequest<String, List<ContainerItem>> {

    @Override
    public String getUrl() {
        return ApiUrls.obtainOrderCtnoUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Argument order is orderno, truckno, zyplace; TruckQueueList takes the same three values
        // in a different order.
        params.put("orderno", strings[0]);
        params.put("truckno", strings[1]);
        params.put("zyplace", strings[2]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ContainerItem> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<ContainerItem>>(){}.getType());
    }
}
